/*
 * Extends BaseView with hooks for service order detail, payment, refund, time-change agreement,
 * reissue, cancel and delete outcomes, plus narrative, user info and bargain list data.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.BargainListBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.ServiceOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface ServiceOrderDetailView extends BaseView {
    /**
     * servicePayOrder and payServeCostSucc both receive a raw String rather than a bean.
     */
    void servicePayOrder(String bean);

    void serviceOrderDetail(ServiceOrderDetailBean bean);

    void refundApplySucc();

    void agreeUpdateTimeSucc();

    void payServeCostSucc(String bean);

    void reissueOrderSucc();

    void serviceOrderCancel();


    void narrative(NarrativeBean bean);

    void serviceOrderDelete();

    void getUserInfo(UserInfoBean bean);

    void bargainList(BargainListBean bean);

}
