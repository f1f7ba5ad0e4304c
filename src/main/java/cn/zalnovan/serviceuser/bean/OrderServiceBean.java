/*
 * Lists fixed-price service orders, one DataBean per order with image, title, chosen spec, unit
 * price and unit. Each row also carries status, work, hang-up and refund int flags, plus a
 * price-difference group made of price_spread, is_pay_price_spread and spread_time.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 服务订单列表
 */
public class OrderServiceBean extends BaseBean {

    /**
     * Null or empty when the reply has no orders.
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
        private String image;
        private String title;
        private String spec_name;
        /**
         * Single-unit price as text, read together with unit.
         */
        private String price_serve_single;
        private String unit;
        /**
         * No codes are listed here; the timed order beans document their own status values, which
         * may not apply to this type.
         */
        private int status;
        private int work_status;
        private int is_hang_up;
        private int refund_state;
        /**
         * "0.00" = 无差价
         */
        private String price_spread;
        /**
         * Int flag paired with price_spread; 0 when never set, and no other codes are listed here.
         */
        private int is_pay_price_spread;
        /**
         * Time text tied to the price difference, kept unparsed.
         */
        private String spread_time;
        /**
         * Phone number as text, so digits and any leading zero stay intact.
         */
        private String worker_phone;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getPrice_serve_single() {
            return price_serve_single;
        }

        public void setPrice_serve_single(String price_serve_single) {
            this.price_serve_single = price_serve_single;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getWork_status() {
            return work_status;
        }

        public void setWork_status(int work_status) {
            this.work_status = work_status;
        }

        public int getIs_hang_up() {
            return is_hang_up;
        }

        public void setIs_hang_up(int is_hang_up) {
            this.is_hang_up = is_hang_up;
        }

        public int getRefund_state() {
            return refund_state;
        }

        public void setRefund_state(int refund_state) {
            this.refund_state = refund_state;
        }

        /**
         * Compared as text, "0.00" means no difference, but "0" or "0.0" would not match an equals
         * check against it; parsing to a number treats all three alike.
         */
        public String getPrice_spread() {
            return price_spread;
        }

        public void setPrice_spread(String price_spread) {
            this.price_spread = price_spread;
        }

        public int getIs_pay_price_spread() {
            return is_pay_price_spread;
        }

        public void setIs_pay_price_spread(int is_pay_price_spread) {
            this.is_pay_price_spread = is_pay_price_spread;
        }

        public String getSpread_time() {
            return spread_time;
        }

        public void setSpread_time(String spread_time) {
            this.spread_time = spread_time;
        }

        public String getWorker_phone() {
            return worker_phone;
        }

        public void setWorker_phone(String worker_phone) {
            this.worker_phone = worker_phone;
        }
    }
}
