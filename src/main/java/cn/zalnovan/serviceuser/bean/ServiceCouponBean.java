/*
 * Holds a service's current price and the coupons the user can apply. CouponListBean is also the
 * coupon entry type used by CouponBean and HomeBean, so editing its fields changes all three
 * replies.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 服务价格及可用优惠券
 */
public class ServiceCouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 数字字符串，替换单价
         */
        private String serve_price;
        /**
         * May be null or empty.
         */
        private List<CouponListBean> coupon_list;

        /**
         * Example: a serve_price of "80.00" replaces whatever unit price was shown before; parse
         * it before any arithmetic.
         */
        public String getServe_price() {
            return serve_price;
        }

        public void setServe_price(String serve_price) {
            this.serve_price = serve_price;
        }

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public static class CouponListBean {

            private int ID;
            private String title;
            /**
             * 优惠金额
             */
            private String amount;
            /**
             * 满多少可用
             */
            private String low_amount;
            /**
             * Validity bounds as text; nothing here checks the current time against them.
             */
            private String start;
            private String end;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * Example: amount "10" with low_amount "100" means a discount of 10 once the total
             * reaches 100, so a total of 99 cannot use it; compare parsed numbers, not text, since
             * "99" sorts after "100".
             */
            public String getLow_amount() {
                return low_amount;
            }

            public void setLow_amount(String low_amount) {
                this.low_amount = low_amount;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }
    }
}
