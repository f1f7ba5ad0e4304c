/*
 * Holds one service's detail: header text and image, unit, ordering notes, minimum quantity,
 * detail images and a list of purchasable specs. DataBean and SpecInfoBean both implement
 * Serializable, so the data object and its spec list can be put into an Intent together.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务详情（经 Intent 传递，需可序列化）
 */
public class ServiceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields must stay serializable for Intent passing; adding a field whose type is not would
     * make writing it fail at runtime.
     */
    public static class DataBean implements Serializable {

        /**
         * Upper-case ID, 0 when never set.
         */
        private int ID;
        private String title;
        private String image;
        private String subhead;
        private String unit;
        /**
         * 下单须知（HTML）
         */
        private String inform;
        /**
         * 最低购买数量
         */
        private int lowest_num;
        /**
         * 详情图片
         */
        private List<String> content;
        /**
         * Each spec carries its own ID, name, price and HTML description; the list may be null or
         * empty.
         */
        private List<SpecInfoBean> spec_info;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getSubhead() {
            return subhead;
        }

        public void setSubhead(String subhead) {
            this.subhead = subhead;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getInform() {
            return inform;
        }

        public void setInform(String inform) {
            this.inform = inform;
        }

        /**
         * Example: with lowest_num 2 a quantity of 1 is below the minimum; with 0, the default
         * when unset, any positive count already meets it.
         */
        public int getLowest_num() {
            return lowest_num;
        }

        public void setLowest_num(int lowest_num) {
            this.lowest_num = lowest_num;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public List<SpecInfoBean> getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(List<SpecInfoBean> spec_info) {
            this.spec_info = spec_info;
        }

        /**
         * Nested, static and Serializable, so it travels inside DataBean's spec list.
         */
        public static class SpecInfoBean implements Serializable {

            private int ID;
            private String name;
            /**
             * 数字字符串
             */
            private String price;
            /**
             * HTML
             */
            private String describe;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Parse first: "99.00" becomes 99.0, and three units come to 297.0.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }
        }
    }
}
