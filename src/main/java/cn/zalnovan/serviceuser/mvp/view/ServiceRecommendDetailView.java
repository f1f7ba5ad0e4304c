/*
 * Extends BaseView with one hook, advertDetail, that delivers a ServiceRecommendDetailBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ServiceRecommendDetailBean;

public interface ServiceRecommendDetailView extends BaseView {
    void advertDetail(ServiceRecommendDetailBean bean);
}
