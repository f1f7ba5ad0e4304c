/*
 * Extends BaseView with one hook, oneKeyLoginSucc, that delivers a DataStringBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.DataStringBean;

public interface LoginCenterView extends BaseView {
    void oneKeyLoginSucc(DataStringBean bean);
}
