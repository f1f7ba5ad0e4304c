/*
 * Holds one points-shop item's detail from the reply. DataBean implements Serializable itself, so
 * it can travel in an Intent on its own, carrying the title, points price, logo, detail images and
 * shipping fee.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商品详情（经 Intent 传递，需可序列化）
 */
public class IntegralShopDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field here must stay serializable too; the String and List<String> fields qualify, but
     * whatever List object content holds at runtime must be serializable as well.
     */
    public static class DataBean implements Serializable {

        private int ID;
        private String title;
        /**
         * 积分
         */
        private String price;
        private String logo;
        /**
         * 详情图片
         */
        private List<String> content;
        /**
         * 运费，数字字符串或空
         */
        private String price_express;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        /**
         * Example: "10" is a fee of 10, while an empty string means none was given; check for
         * empty before parsing, since parsing "" throws.
         */
        public String getPrice_express() {
            return price_express;
        }

        public void setPrice_express(String price_express) {
            this.price_express = price_express;
        }
    }
}
