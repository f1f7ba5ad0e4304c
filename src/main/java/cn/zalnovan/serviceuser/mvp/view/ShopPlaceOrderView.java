/*
 * Extends BaseView with an order-creation hook receiving a raw String, plus hooks delivering a
 * UserInfoBean and a default AddressDetailBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface ShopPlaceOrderView extends BaseView {


    void createShopOrderSucc(String body);

    void getUserInfo(UserInfoBean bean);

    void defaultAddress(AddressDetailBean bean);
}
