/*
 * Extends BaseView with four hooks that each deliver one bean and three that take no arguments.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.HangUpOrderBean;
import cn.zalnovan.serviceuser.bean.HomeBean;
import cn.zalnovan.serviceuser.bean.UpdateTimeOrderBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface HomeView extends BaseView {


    void getDataSucc(HomeBean bean);


    void hangUpOrder(HangUpOrderBean bean);

    /**
     * Declared separately from agreeUpdateTimeSucc, and both take no arguments, so only the method
     * name tells the two apart.
     */
    void agreeUpdateTime();

    void closeCoupon();

    void agreeUpdateTimeSucc();

    void getUserInfo(UserInfoBean bean);

    void updateTimeOrder(UpdateTimeOrderBean bean);
}
