/*
 * Extends BaseView with no-argument hooks for code send failure, code sent, and update.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface UpdatePhoneView extends BaseView {


    void sendCodeFail();


    void sendCodeSucc();

    void updateSucc();


}
