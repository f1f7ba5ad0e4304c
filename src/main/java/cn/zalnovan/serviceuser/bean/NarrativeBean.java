/*
 * Carries the platform-wide text and money settings in one nested object under data: rule and
 * invite texts, the invite link, minimum withdrawal and recharge amounts, a withdrawal amount, the
 * withdrawal fee ratio for each channel, and the errand price. Every value is held as a String
 * behind a plain getter and setter, so nothing is validated or converted here. Callers parse
 * amounts and ratios themselves and must handle null when a value was never set.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

/**
 * 叙述性配置
 */

public class NarrativeBean extends BaseBean {

    /**
     * Stays null until setData is called, so getData can return null; check it before reading the
     * nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names keep their snake_case spelling, and each getter and setter pair matches the
     * field of the same name.
     */
    public static class DataBean {

        private String platform_rule;//平台服务规则
        private String invite_explain;//邀请说明
        private String invite_url;//邀请链接
        private String low_withdraw_amount;//最低余额提现金额
        private String low_recharge_amount;//最低充值金额
        private String withdrawal_amount;//提现金额
        /**
         * The WeChat, Alipay and bank-card fee ratios are three separate strings whose unit and
         * scale this class does not fix, so any fee calculation must convert them first.
         */
        private String wx_service_charge;//微信提现手续费比例
        private String zfb_service_charge;//支付宝提现手续费比例
        private String yhk_service_charge;//银行卡提现手续费比例
        private String errand_price;//跑腿价格

        public String getPlatform_rule() {
            return platform_rule;
        }

        public void setPlatform_rule(String platform_rule) {
            this.platform_rule = platform_rule;
        }

        public String getInvite_explain() {
            return invite_explain;
        }

        public void setInvite_explain(String invite_explain) {
            this.invite_explain = invite_explain;
        }

        public String getInvite_url() {
            return invite_url;
        }

        public void setInvite_url(String invite_url) {
            this.invite_url = invite_url;
        }

        public String getLow_withdraw_amount() {
            return low_withdraw_amount;
        }

        public void setLow_withdraw_amount(String low_withdraw_amount) {
            this.low_withdraw_amount = low_withdraw_amount;
        }

        public String getLow_recharge_amount() {
            return low_recharge_amount;
        }

        public void setLow_recharge_amount(String low_recharge_amount) {
            this.low_recharge_amount = low_recharge_amount;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }

        public void setWithdrawal_amount(String withdrawal_amount) {
            this.withdrawal_amount = withdrawal_amount;
        }

        public String getWx_service_charge() {
            return wx_service_charge;
        }

        public void setWx_service_charge(String wx_service_charge) {
            this.wx_service_charge = wx_service_charge;
        }

        public String getZfb_service_charge() {
            return zfb_service_charge;
        }

        public void setZfb_service_charge(String zfb_service_charge) {
            this.zfb_service_charge = zfb_service_charge;
        }

        public String getYhk_service_charge() {
            return yhk_service_charge;
        }

        public void setYhk_service_charge(String yhk_service_charge) {
            this.yhk_service_charge = yhk_service_charge;
        }

        public String getErrand_price() {
            return errand_price;
        }

        public void setErrand_price(String errand_price) {
            this.errand_price = errand_price;
        }
    }
}
