/*
 * Extends BaseView with a login hook carrying a DataStringBean and no-argument code-send success
 * and failure hooks.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.DataStringBean;

public interface LoginView extends BaseView {

    void loginSucc(DataStringBean bean);


    void sendCodeSucc();

    void sendCodeFail();
}
