/*
 * Extends BaseView with hooks for repair order detail, cancel, empty pay, refund, reissue and
 * delete outcomes, plus narrative and user info.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.RepairOrderDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface RepairOrderDetailView extends BaseView {

    void narrative(NarrativeBean bean);

    void repairOrderDetail(RepairOrderDetailBean bean);

    void repairOrderCancel(DataStringBean bean);

    /**
     * Receives a raw String, unlike the bean-typed hooks around it.
     */
    void repairOrderEmptyPay(String bean);

    void maintainRefundApply();

    void reissueOrderSucc();

    void getUserInfo(UserInfoBean bean);

    void repairOrderDelete();
}
