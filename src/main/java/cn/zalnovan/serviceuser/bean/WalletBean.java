/*
 * Decoded reply for a balance history list; data holds one DataBean per entry with its title,
 * signed amount and creation time. The same bean also reads points records, because amount accepts
 * a second key.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 余额明细
 */
public class WalletBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * 如 "+10.00"；积分记录里是 integral，如 "+10"
         */
        @SerializedName(value = "amount", alternate = "integral")
        private String amount;
        private String create_at;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Gson fills amount from the amount key or the integral key. If a reply carried both,
         * whichever Gson reads last wins.
         */
        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }
    }
}
