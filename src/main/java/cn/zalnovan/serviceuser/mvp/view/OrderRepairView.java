/*
 * Extends BaseView with an OrderRepairBean list hook, a no-argument finishRefresh signal, and a
 * no-argument tokenFail hook.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.OrderRepairBean;

public interface OrderRepairView extends BaseView {
    void getList(OrderRepairBean bean);

    void finishRefresh();

    void tokenFail();


}
