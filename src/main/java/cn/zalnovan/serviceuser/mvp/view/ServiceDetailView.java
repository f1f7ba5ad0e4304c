/*
 * Extends BaseView with one hook, serveDetail, that delivers a ServiceBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ServiceBean;

public interface ServiceDetailView extends BaseView {
    void serveDetail(ServiceBean bean);
}
