/*
 * Reply carrying the accessory catalogue: data is a list of accessories, each with a title,
 * picture, subtitle and unit. Each accessory also holds the spec options a user can pick, and
 * every option has its own ID, name and price.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 配件列表
 */
public class AccessoryListBean extends BaseBean {

    /**
     * Named data to match the data key of the common reply shape described on BaseBean.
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
         * Identifies the accessory; each spec inside spec_info carries its own separate ID.
         */
        private int ID;
        private String title;
        private String image;
        private String subhead;
        private String unit;
        /**
         * One accessory can offer several specs at different prices, which is why the price lives
         * on the spec and not on the accessory.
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

        public List<SpecInfoBean> getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(List<SpecInfoBean> spec_info) {
            this.spec_info = spec_info;
        }

        public static class SpecInfoBean {

            private int ID;
            private String name;
            /**
             * 数字字符串
             */
            private String price;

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
             * Returns the text unchanged; parse it before doing arithmetic, e.g. new
             * BigDecimal(price) turns "12.50" into 12.50.
             */
            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
