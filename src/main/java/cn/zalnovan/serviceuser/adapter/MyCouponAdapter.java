package cn.zalnovan.serviceuser.adapter;

import android.content.Context;

/**
 * 我的优惠券：the same coupon rows as ServiceCouponAdapter. 点击一张券把它的 ID 和金额交给页面。
 */
public class MyCouponAdapter extends ServiceCouponAdapter {

    public MyCouponAdapter(Context context) {
        super(context);
    }
}
