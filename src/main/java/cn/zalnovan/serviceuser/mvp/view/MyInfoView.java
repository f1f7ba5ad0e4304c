/*
 * Extends BaseView with a no-argument edit hook and a hook delivering a UserInfoBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface MyInfoView extends BaseView {


    void editInfoSucc();

    void getUserInfo(UserInfoBean bean);
}
