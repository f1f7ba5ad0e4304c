/*
 * Holds one time-billed order's full detail: status flags, payment type, pricing parts, timing,
 * photos and three nested records for address, worker and refund. Those nested types are borrowed
 * from ServiceOrderDetailBean, so a change there changes the shape expected here too. Money and
 * times arrive as text and nothing in this class parses them, so any computation such as elapsed
 * time or totals happens in the caller.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 计时订单详情
 */
public class RepairOrderDetailBean extends BaseBean {

    /**
     * Null when the reply has no data object; every getter below needs it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Order number kept as text, so leading zeros survive.
         */
        private String order_no;
        /**
         * 0 待响应 1 已响应 2 已完成 3/4/5 已关闭
         */
        private int status;
        /**
         * 1 = 已接单
         */
        private int is_receive;
        /**
         * Int flag, 0 when never set; no codes are listed for it here.
         */
        private int is_hang_up;
        private int refund_state;
        /**
         * 1 微信 2 支付宝 其他 余额
         */
        private int pay_type;
        private String cate_name;
        private String price_hour;
        /**
         * 数字字符串
         */
        private String price_total;
        /**
         * Discount amount as text, like the other money fields.
         */
        private String coupon_amount;
        /**
         * Extra night charge as text; nothing in this class combines it with price_total.
         */
        private String night_service_cost;
        private String describe;
        private String appoint_time;
        private String create_at;
        /**
         * Start and end times are text and are never compared or subtracted here; duration carries
         * the elapsed time separately.
         */
        private String start_time;
        private String end_time;
        /**
         * 秒数或空
         */
        private String duration;
        /**
         * Phone number text, kept unparsed so a leading zero survives.
         */
        private String agency_phone;
        /**
         * images and end_images are two separate string lists; either may be null or empty.
         */
        private List<String> images;
        private List<String> end_images;
        /**
         * These nested types come from ServiceOrderDetailBean.DataBean, so this class depends on
         * it and shares its field layout.
         */
        private ServiceOrderDetailBean.DataBean.Address_infoBean address_info;
        private ServiceOrderDetailBean.DataBean.Worker_infoBean worker_info;
        /**
         * 没有退款时为 null
         */
        private ServiceOrderDetailBean.DataBean.Refund_infoBean refund_info;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_receive() {
            return is_receive;
        }

        public void setIs_receive(int is_receive) {
            this.is_receive = is_receive;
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
         * Example of the rule on pay_type: 1 and 2 map to the two listed payment channels, and 0
         * or any other number, including the default 0 when unset, falls into balance.
         */
        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getPrice_hour() {
            return price_hour;
        }

        public void setPrice_hour(String price_hour) {
            this.price_hour = price_hour;
        }

        /**
         * Parse before use, e.g. "120.50" to 120.5; an empty or null value makes the parse throw.
         */
        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getNight_service_cost() {
            return night_service_cost;
        }

        public void setNight_service_cost(String night_service_cost) {
            this.night_service_cost = night_service_cost;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        /**
         * Example: "5400" is 5400 seconds, which is 1 hour 30 minutes; an empty value means no
         * duration, so test for empty before parsing.
         */
        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getAgency_phone() {
            return agency_phone;
        }

        public void setAgency_phone(String agency_phone) {
            this.agency_phone = agency_phone;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getEnd_images() {
            return end_images;
        }

        public void setEnd_images(List<String> end_images) {
            this.end_images = end_images;
        }

        public ServiceOrderDetailBean.DataBean.Address_infoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(ServiceOrderDetailBean.DataBean.Address_infoBean address_info) {
            this.address_info = address_info;
        }

        public ServiceOrderDetailBean.DataBean.Worker_infoBean getWorker_info() {
            return worker_info;
        }

        public void setWorker_info(ServiceOrderDetailBean.DataBean.Worker_infoBean worker_info) {
            this.worker_info = worker_info;
        }

        /**
         * Check for null before reading, since null here means no refund exists; refund_state is a
         * separate int and stays 0 when unset.
         */
        public ServiceOrderDetailBean.DataBean.Refund_infoBean getRefund_info() {
            return refund_info;
        }

        public void setRefund_info(ServiceOrderDetailBean.DataBean.Refund_infoBean refund_info) {
            this.refund_info = refund_info;
        }
    }
}
