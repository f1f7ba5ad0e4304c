/*
 * Extends BaseView with no-argument code-send success and failure hooks and a binding hook
 * carrying a DataStringBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.DataStringBean;

public interface BindPhoneView extends BaseView {


    void sendCodeSucc();

    void sendCodeFail();

    void bindWechatSucc(DataStringBean bean);

}
