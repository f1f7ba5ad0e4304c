/*
 * Lists the user's points-shop redemptions, one DataBean per order, each with the item's title and
 * logo, the points spent, a shipping status code and the creation time.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 我的兑换
 */
public class MyExchangeBean extends BaseBean {

    /**
     * May be null when the reply omits it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_no;
        private String title;
        private String logo;
        /**
         * 积分
         */
        private String price;
        /**
         * 0 待发货 1 已发货（可确认收货） 2 已完成
         */
        private int status;
        /**
         * Time text as sent; nothing in this class parses it.
         */
        private String create_at;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Only status 1 allows confirming receipt under the codes above; values outside 0 to 2
         * have no listed meaning here, and 0 is also what an unset field reads.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}
