/*
 * Extends BaseView with three data hooks, delivering a DataStringBean for the user agreement, a
 * NoticeDetailBean, and a NarrativeBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.DataStringBean;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.NoticeDetailBean;

public interface WebView extends BaseView {
    void userAgreement(DataStringBean bean);

    void noticeDetail(NoticeDetailBean bean);

    void narrative(NarrativeBean bean);
}
