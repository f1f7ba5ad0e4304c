/*
 * Extends BaseView with no-argument hooks for registration, code sent, and code send failure.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface RegisterView extends BaseView {

    void registerSucc();


    void sendCodeSucc();

    void sendCodeFail();
}
