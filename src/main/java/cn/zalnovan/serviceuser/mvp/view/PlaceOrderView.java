/*
 * Extends BaseView with order-placement hooks; five deliver beans, while payDepositSucc receives a
 * raw String.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface PlaceOrderView extends BaseView {
    /**
     * getPriceSucc and getMoney both take a DataStringBean, so the method name, not the type,
     * tells their results apart.
     */
    void getPriceSucc(DataStringBean bean);

    void payDepositSucc(String bean);

    void getUserInfo(UserInfoBean bean);

    void getMoney(DataStringBean bean);

    void createWxOrderSucc(DataStringBean bean);

    void defaultAddress(AddressDetailBean bean);
}
