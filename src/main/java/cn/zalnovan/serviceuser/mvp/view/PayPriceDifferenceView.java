/*
 * Extends BaseView with a hook receiving a raw String rather than a bean, plus one delivering a
 * UserInfoBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface PayPriceDifferenceView extends BaseView {

    void succPayPriceSpread(String bean);

    void getUserInfo(UserInfoBean bean);

}
