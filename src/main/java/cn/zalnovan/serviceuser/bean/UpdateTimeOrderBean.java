/*
 * Carries a list of order entries under data. Each entry holds the add-on charges of a
 * scheduled-time order (price spread, added time and night service cost), plus the order number, a
 * type code, the appointment time and the worker and service names. Every field is a plain getter
 * and setter with no checks, and amounts and times stay strings for the caller to parse.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 约时单加价
 */

public class UpdateTimeOrderBean extends BaseBean {


    /**
     * Null until setData is called; callers should handle both a null list and an empty one.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * price_spread：加价
         * spread_time：加时
         * night_service_cost：夜间服务费
         */

        private String night_service_cost;
        /**
         * Kept as a String like the other charges, so summing values such as price_spread and
         * night_service_cost needs parsing first.
         */
        private String price_spread;
        private String spread_time;
        private String order_no;
        /**
         * This is the only numeric field, and it reads as 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int table_type;
        private String appoint_time;
        private String worker_name;
        private String worker_phone;
        private String serve_name;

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

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getTable_type() {
            return table_type;
        }

        public void setTable_type(int table_type) {
            this.table_type = table_type;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public String getWorker_name() {
            return worker_name;
        }

        public void setWorker_name(String worker_name) {
            this.worker_name = worker_name;
        }

        public String getWorker_phone() {
            return worker_phone;
        }

        public void setWorker_phone(String worker_phone) {
            this.worker_phone = worker_phone;
        }

        public String getServe_name() {
            return serve_name;
        }

        public void setServe_name(String serve_name) {
            this.serve_name = serve_name;
        }

        public String getNight_service_cost() {
            return night_service_cost;
        }

        public void setNight_service_cost(String night_service_cost) {
            this.night_service_cost = night_service_cost;
        }
    }
}
