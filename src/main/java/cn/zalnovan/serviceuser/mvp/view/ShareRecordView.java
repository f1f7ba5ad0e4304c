/*
 * Extends BaseView with one hook, getInviteList, that delivers a ShareRecordBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ShareRecordBean;

public interface ShareRecordView extends BaseView {


    void getInviteList(ShareRecordBean body);
}
