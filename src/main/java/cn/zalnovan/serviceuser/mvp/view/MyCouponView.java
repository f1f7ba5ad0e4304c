/*
 * Extends BaseView with a CouponBean hook and a separate no-argument finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.CouponBean;

public interface MyCouponView extends BaseView {

    void couponList(CouponBean bean);

    void finishRefresh();
}
