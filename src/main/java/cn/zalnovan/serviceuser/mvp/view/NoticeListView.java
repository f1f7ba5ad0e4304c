/*
 * Extends BaseView with a NoticeListBean hook and a separate no-argument finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.NoticeListBean;

public interface NoticeListView extends BaseView {

    void noticeList(NoticeListBean bean);

    void finishRefresh();

}
