/*
 * Holds the list of suspended orders from the server reply, one DataBean per order, each carrying
 * the order number, service name, total price and the assigned worker's name and phone, all as
 * strings.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 挂起订单
 */
public class HangUpOrderBean extends BaseBean {

    /**
     * May be null if the reply omits it; no default list is created here.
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
        private String serve_name;
        /**
         * Kept as the text that was sent, so any arithmetic needs parsing first.
         */
        private String price_total;
        private String worker_name;
        /**
         * Stored as text, so a leading zero or any separators survive unchanged.
         */
        private String worker_phone;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getServe_name() {
            return serve_name;
        }

        public void setServe_name(String serve_name) {
            this.serve_name = serve_name;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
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
    }
}
