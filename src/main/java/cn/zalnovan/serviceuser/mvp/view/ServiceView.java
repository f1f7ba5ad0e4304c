/*
 * Extends BaseView with hooks delivering a ServiceBean for detail, a ServiceEvaluateBean for
 * evaluations, and a UserInfoBean; none is a refresh or failure signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ServiceBean;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface ServiceView extends BaseView {
    void serveDetail(ServiceBean bean);

    void serveEvaluateList(ServiceEvaluateBean bean);

    void getUserInfo(UserInfoBean bean);

}
