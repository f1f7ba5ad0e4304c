/*
 * Extends BaseView with a hook delivering a BargainListBean and a separate no-argument
 * finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.BargainListBean;

public interface BargainListView extends BaseView {

    void bargainList(BargainListBean bean);

    void finishRefresh();

}
