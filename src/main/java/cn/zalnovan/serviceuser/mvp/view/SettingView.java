/*
 * Extends BaseView with a UserInfoBean hook and a no-argument succWriteOff hook.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface SettingView extends BaseView {
    void getUserInfo(UserInfoBean bean);

    void succWriteOff();

}
