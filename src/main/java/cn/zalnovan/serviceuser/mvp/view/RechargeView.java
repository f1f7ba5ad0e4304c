/*
 * Extends BaseView with a recharge hook receiving a raw String and hooks delivering a UserInfoBean
 * and a NarrativeBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface RechargeView extends BaseView {

    void recharge(String bean);

    void getUserInfo(UserInfoBean bean);

    void narrative(NarrativeBean bean);
}
