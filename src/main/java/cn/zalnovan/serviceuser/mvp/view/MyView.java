/*
 * Extends BaseView with hooks delivering a UserInfoBean and a NarrativeBean, plus a no-argument
 * finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface MyView extends BaseView {


    void getUserInfo(UserInfoBean bean);

    void narrative(NarrativeBean bean);

    void finishRefresh();
}
