/*
 * Decoded reply carrying the parameters for a WeChat payment. It is nested as data.config, with
 * partnerid, prepayid, noncestr, timestamp and sign all as Strings. Callers read them through
 * getData().getConfig().
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

/**
 * 微信支付参数
 */
public class WxPayBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ConfigBean config;

        /**
         * Either getData() or this getter returns null when its key is missing, so check both
         * steps before reading a field.
         */
        public ConfigBean getConfig() {
            return config;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public static class ConfigBean {

            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            /**
             * Every value here stays as the exact text received, including timestamp. Reformatting
             * any of them before use could make them disagree with sign.
             */
            private String sign;

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
