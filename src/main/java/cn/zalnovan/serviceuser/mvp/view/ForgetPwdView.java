/*
 * Extends BaseView with three no-argument hooks: password reset, code sent, and code send failure.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface ForgetPwdView extends BaseView {

    void forgetPwdSucc();


    void sendCodeSucc();

    void sendCodeFail();
}
