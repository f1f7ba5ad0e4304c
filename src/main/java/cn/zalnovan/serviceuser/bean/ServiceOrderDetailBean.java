/*
 * Decoded reply for one service order's detail page. data holds the order state codes, the price
 * breakdown, the bargain link and countdown, and the booked service and quantity. It also holds
 * four nested parts: the parts chosen when ordering, the address block, the worker and any refund.
 * Int fields take 0 when their key is missing and object or list fields take null, so an absent
 * key reads as code 0 or needs a null check. Money values are Strings kept as sent.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 服务订单详情
 */
public class ServiceOrderDetailBean extends BaseBean {

    /**
     * null when the reply has no data object, so every getter below needs this check first.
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
         * ID is an int and order_no is text; nothing here derives one from the other.
         */
        private int ID;
        private String order_no;
        /**
         * 0 待支付 1 进行中 2 已完成 其他 已关闭
         */
        private int status;
        /**
         * 0 待接单 1 已接单 2 服务中
         */
        private int work_status;
        /**
         * is_hang_up, refund_state and pay_type are int codes whose values are not spelled out in
         * this bean. A missing key reads as 0, so a real 0 cannot be told apart from an absent
         * key.
         */
        private int is_hang_up;
        private int refund_state;
        private int pay_type;
        /**
         * The two is_pay flags are ints decoded next to the String amounts night_service_cost and
         * price_spread. Nothing in this bean ties each flag to its amount; Gson fills them
         * independently.
         */
        private int is_pay_night_serve_cost;
        private int is_pay_price_spread;
        private String night_service_cost;
        /**
         * "0.00" = 无差价
         */
        private String price_spread;
        private String spread_time;
        /**
         * 秒数或空
         */
        private String bargain_residue_time;
        /**
         * bargain_url, bargain_amount, coupon_amount and price_total are all text. Adding or
         * subtracting the amounts needs parsing, and an empty string makes Double.parseDouble
         * throw NumberFormatException.
         */
        private String bargain_url;
        private String bargain_amount;
        private String coupon_amount;
        private String price_total;
        /**
         * price_serve_single and price_total both come from the reply; this bean does not compute
         * one from num and the other.
         */
        private String price_serve_single;
        private String unit;
        /**
         * num is an int, so a missing key reads as 0 rather than 1.
         */
        private int num;
        private String serve_image;
        private String serve_title;
        private String spec_name;
        private String describe;
        /**
         * appoint_time and create_at are kept as text; no date parsing happens here.
         */
        private String appoint_time;
        private String create_at;
        /**
         * 下单时提交的配件（parts_info）
         */
        private List<Parts_nameBean> parts_name;
        /**
         * List of image strings. It is null when the key is absent and empty when the reply sends
         * an empty array.
         */
        private List<String> end_images;
        private Address_infoBean address_info;
        private Worker_infoBean worker_info;
        /**
         * 没有退款时为 null
         */
        private Refund_infoBean refund_info;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        /**
         * With the codes in the field note, a missing status decodes as 0 and looks like an order
         * awaiting payment. Any value from 3 up, or a negative one, falls under closed.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * work_status follows the three codes in its note. A missing key gives 0, the same as
         * awaiting acceptance, and values outside 0 to 2 have no meaning listed.
         */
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

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getIs_pay_night_serve_cost() {
            return is_pay_night_serve_cost;
        }

        public void setIs_pay_night_serve_cost(int is_pay_night_serve_cost) {
            this.is_pay_night_serve_cost = is_pay_night_serve_cost;
        }

        public int getIs_pay_price_spread() {
            return is_pay_price_spread;
        }

        public void setIs_pay_price_spread(int is_pay_price_spread) {
            this.is_pay_price_spread = is_pay_price_spread;
        }

        public String getNight_service_cost() {
            return night_service_cost;
        }

        public void setNight_service_cost(String night_service_cost) {
            this.night_service_cost = night_service_cost;
        }

        /**
         * The no-spread marker is text, so a plain equals check against "0.00" treats "0" or "0.0"
         * as a real spread. Compare numerically if the format can vary.
         */
        public String getPrice_spread() {
            return price_spread;
        }

        public void setPrice_spread(String price_spread) {
            this.price_spread = price_spread;
        }

        public String getSpread_time() {
            return spread_time;
        }

        public void setSpread_time(String spread_time) {
            this.spread_time = spread_time;
        }

        /**
         * When the value is empty, Integer.parseInt or Long.parseLong throws
         * NumberFormatException. Test for empty or null before turning it into a countdown.
         */
        public String getBargain_residue_time() {
            return bargain_residue_time;
        }

        public void setBargain_residue_time(String bargain_residue_time) {
            this.bargain_residue_time = bargain_residue_time;
        }

        public String getBargain_url() {
            return bargain_url;
        }

        public void setBargain_url(String bargain_url) {
            this.bargain_url = bargain_url;
        }

        public String getBargain_amount() {
            return bargain_amount;
        }

        public void setBargain_amount(String bargain_amount) {
            this.bargain_amount = bargain_amount;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(String coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getServe_image() {
            return serve_image;
        }

        public void setServe_image(String serve_image) {
            this.serve_image = serve_image;
        }

        public String getServe_title() {
            return serve_title;
        }

        public void setServe_title(String serve_title) {
            this.serve_title = serve_title;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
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

        /**
         * Returns the list as stored, or null when the key is missing. Callers iterate each
         * Parts_nameBean for its title, money and count.
         */
        public List<Parts_nameBean> getParts_name() {
            return parts_name;
        }

        public void setParts_name(List<Parts_nameBean> parts_name) {
            this.parts_name = parts_name;
        }

        public List<String> getEnd_images() {
            return end_images;
        }

        public void setEnd_images(List<String> end_images) {
            this.end_images = end_images;
        }

        public Address_infoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(Address_infoBean address_info) {
            this.address_info = address_info;
        }

        public Worker_infoBean getWorker_info() {
            return worker_info;
        }

        public void setWorker_info(Worker_infoBean worker_info) {
            this.worker_info = worker_info;
        }

        /**
         * Callers must null-check this before calling getReason or getImages, and the images list
         * inside may itself be null.
         */
        public Refund_infoBean getRefund_info() {
            return refund_info;
        }

        public void setRefund_info(Refund_infoBean refund_info) {
            this.refund_info = refund_info;
        }

        /**
         * One part line: title and money as text, and parts_spec_num as an int that reads 0 when
         * missing.
         */
        public static class Parts_nameBean {

            private String title;
            private String money;
            private int parts_spec_num;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getParts_spec_num() {
                return parts_spec_num;
            }

            public void setParts_spec_num(int parts_spec_num) {
                this.parts_spec_num = parts_spec_num;
            }
        }

        /**
         * Address block of the order: area, address, house_num, name and phone, all as text.
         */
        public static class Address_infoBean {

            private String area;
            private String address;
            private String house_num;
            private String name;
            private String phone;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getHouse_num() {
                return house_num;
            }

            public void setHouse_num(String house_num) {
                this.house_num = house_num;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Worker block of the order: headimg, name, phone, rating and position.
         */
        public static class Worker_infoBean {

            private String headimg;
            private String name;
            private String phone;
            /**
             * 评分，数字字符串
             */
            private String service_evaluate;
            /**
             * longitude and latitude are doubles, so a missing key decodes as 0.0. That is a valid
             * point and cannot be told apart from a real coordinate of zero.
             */
            private double longitude;
            private double latitude;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            /**
             * Being text, the rating must be parsed before numeric use. Float.parseFloat throws
             * NumberFormatException on an empty string and NullPointerException on null.
             */
            public String getService_evaluate() {
                return service_evaluate;
            }

            public void setService_evaluate(String service_evaluate) {
                this.service_evaluate = service_evaluate;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }
        }

        /**
         * Refund reason text and a list of image strings; the list is null when the reply omits
         * it.
         */
        public static class Refund_infoBean {

            private String reason;
            private List<String> images;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }
        }
    }
}
