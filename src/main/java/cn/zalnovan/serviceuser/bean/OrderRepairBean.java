/*
 * Lists time-billed orders, one DataBean per order. Each row carries several independent int
 * flags, status, is_receive, work_status, is_hang_up and refund_state, so the state a row is in
 * comes from combining them rather than from status alone.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 计时订单列表
 */
public class OrderRepairBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String order_no;
        private String cate_name;
        private String appoint_time;
        /**
         * Hourly rate kept as the text that was sent; parse before any arithmetic.
         */
        private String price_hour;
        /**
         * 0 待响应 1 已响应 2 已完成 3/4/5 已关闭
         */
        private int status;
        /**
         * 1 = 已接单
         */
        private int is_receive;
        /**
         * 3 = 工程师已完工，待用户确认
         */
        private int work_status;
        /**
         * Int flag, 0 when never set; no codes are listed for it here.
         */
        private int is_hang_up;
        /**
         * Int flag, 0 when never set; no codes are listed for it here.
         */
        private int refund_state;
        private String worker_phone;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getAppoint_time() {
            return appoint_time;
        }

        public void setAppoint_time(String appoint_time) {
            this.appoint_time = appoint_time;
        }

        public String getPrice_hour() {
            return price_hour;
        }

        public void setPrice_hour(String price_hour) {
            this.price_hour = price_hour;
        }

        /**
         * Example: a row with status 1, is_receive 1 and work_status 3 has been responded to and
         * accepted, and the engineer has finished, so it waits for the user to confirm; 3, 4 and 5
         * share one closed meaning.
         */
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

        /**
         * Only 3 has a listed meaning; other values carry none in this class.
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

        public String getWorker_phone() {
            return worker_phone;
        }

        public void setWorker_phone(String worker_phone) {
            this.worker_phone = worker_phone;
        }
    }
}
