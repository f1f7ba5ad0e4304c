/*
 * Extends BaseView with a no-argument pay-password hook and a hook delivering a UserInfoBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface SetPayPwdView extends BaseView {


    void setPayPwdSucc();

    void getUserInfo(UserInfoBean bean);
}
