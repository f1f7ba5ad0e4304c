/*
 * Extends BaseView with a payment hook receiving a raw String and hooks delivering a
 * RepairOrderDetailBean and a UserInfoBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.RepairOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface RepairCompleteView extends BaseView {

    void repairOrderPay(String bean);

    void repairOrderDetail(RepairOrderDetailBean bean);

    void getUserInfo(UserInfoBean bean);
}
