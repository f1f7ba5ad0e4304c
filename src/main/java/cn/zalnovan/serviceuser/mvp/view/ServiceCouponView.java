/*
 * Extends BaseView with a ServiceCouponBean hook and a separate no-argument finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;

public interface ServiceCouponView extends BaseView {

    void getServiceCoupon(ServiceCouponBean bean);

    void finishRefresh();

}
