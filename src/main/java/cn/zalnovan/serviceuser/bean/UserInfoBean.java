/*
 * Decoded reply for the member's profile, with data holding one DataBean. Apart from the int type,
 * every field is a String kept exactly as sent. Callers decide how to treat null, empty and
 * numeric text.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

/**
 * 个人信息
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 1 = VIP用户，2 = 推广员
         */
        private int type;
        private String name;
        private String headimg;
        /**
         * 个性签名
         */
        private String elucidation;
        private String phone;
        /**
         * 空 = 未绑定微信
         */
        private String openid;
        /**
         * 余额
         */
        private String balance;
        /**
         * 积分，setText 用，须为字符串
         */
        private String integral;
        /**
         * 区域客服电话
         */
        private String service_phone;
        /**
         * 平台监督电话
         */
        private String platform_service_phone;
        /**
         * 只判断是否为空
         */
        private String pay_password;
        /**
         * pay_decode_password and withdraw_decode_password are plain strings here; nothing in this
         * class derives them from pay_password.
         */
        private String pay_decode_password;
        private String withdraw_decode_password;

        /**
         * A reply without type decodes to 0, which matches neither 1 nor 2. Code that branches on
         * the two roles should expect a third case.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getElucidation() {
            return elucidation;
        }

        public void setElucidation(String elucidation) {
            this.elucidation = elucidation;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * An empty value marks an unbound WeChat account, but a reply that omits the key leaves
         * null instead of "". Test with a check that covers both, such as TextUtils.isEmpty.
         */
        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        /**
         * balance is text as sent. Compare it as a number only after parsing, since string order
         * puts "9.00" after "10.00".
         */
        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        /**
         * Kept as a String because TextView.setText(int) would treat a number as a string resource
         * id and throw or show the wrong text.
         */
        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getPlatform_service_phone() {
            return platform_service_phone;
        }

        public void setPlatform_service_phone(String platform_service_phone) {
            this.platform_service_phone = platform_service_phone;
        }

        /**
         * Only the presence of a value is used, and the same null-or-empty rule as openid applies.
         */
        public String getPay_password() {
            return pay_password;
        }

        public void setPay_password(String pay_password) {
            this.pay_password = pay_password;
        }

        public String getPay_decode_password() {
            return pay_decode_password;
        }

        public void setPay_decode_password(String pay_decode_password) {
            this.pay_decode_password = pay_decode_password;
        }

        public String getWithdraw_decode_password() {
            return withdraw_decode_password;
        }

        public void setWithdraw_decode_password(String withdraw_decode_password) {
            this.withdraw_decode_password = withdraw_decode_password;
        }
    }
}
