/*
 * Extends BaseView with a ServiceEvaluateBean list hook and a separate no-argument finishRefresh
 * signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;

public interface ServiceEvaluateView extends BaseView {
    void serveEvaluateList(ServiceEvaluateBean bean);

    void finishRefresh();


}
