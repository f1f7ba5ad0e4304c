/*
 * Carries the user's coupon list on top of the shared reply base, reusing the coupon entry type
 * from ServiceCouponBean so both replies share one coupon shape.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponBean extends BaseBean {

    private List<ServiceCouponBean.DataBean.CouponListBean> data;

    public List<ServiceCouponBean.DataBean.CouponListBean> getData() {
        return data;
    }

    public void setData(List<ServiceCouponBean.DataBean.CouponListBean> data) {
        this.data = data;
    }
}
