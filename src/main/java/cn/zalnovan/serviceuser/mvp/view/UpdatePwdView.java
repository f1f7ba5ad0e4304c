/*
 * Extends BaseView with no-argument code-send hooks and separate login-password and pay-password
 * update hooks.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface UpdatePwdView extends BaseView {


    void sendCodeFail();

    void sendCodeSucc();


    void updateLoginPwdSucc();

    void updatePayPwdSucc();
}
