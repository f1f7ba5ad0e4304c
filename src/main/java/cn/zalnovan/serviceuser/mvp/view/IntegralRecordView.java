/*
 * Extends BaseView with a hook delivering an IntegralRecordBean and a separate no-argument
 * finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.IntegralRecordBean;

public interface IntegralRecordView extends BaseView {

    void integralList(IntegralRecordBean bean);

    void finishRefresh();
}
