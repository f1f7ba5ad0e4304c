/*
 * Extends BaseView with callbacks for appointment orders; results arrive as beans, except
 * servicePayOrder, which gets a raw String.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface AppointOrderView extends BaseView {


    void servicePayOrder(String bean);

    void createServiceOrder(DataStringBean bean);

    void defaultAddress(AddressDetailBean bean);

    void getServiceCoupon(ServiceCouponBean bean);

    void getNightServiceCost(DataStringBean bean);

    void getUserInfo(UserInfoBean bean);

    /**
     * The one failure hook here takes no arguments, so an implementer cannot tell from it which
     * request failed.
     */
    void requestFail();
}
