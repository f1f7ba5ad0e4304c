/*
 * Extends BaseView with an OrderServiceBean list hook, a no-argument finishRefresh signal, and a
 * no-argument tokenFail hook.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.OrderServiceBean;

public interface OrderServiceView extends BaseView {
    void getList(OrderServiceBean bean);

    void finishRefresh();

    void tokenFail();
}
