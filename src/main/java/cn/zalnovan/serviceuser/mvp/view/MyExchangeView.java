/*
 * Extends BaseView with a MyExchangeBean hook plus no-argument finishRefresh and confirmReceiving
 * hooks.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.MyExchangeBean;

public interface MyExchangeView extends BaseView {

    void myExchange(MyExchangeBean bean);

    void finishRefresh();

    void confirmReceiving();
}
