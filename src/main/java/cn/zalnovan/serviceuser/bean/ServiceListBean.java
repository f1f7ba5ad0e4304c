/*
 * Decoded reply for a service list, used for both a category page and a search. data carries one
 * DataBean per service with its ID, title, image, subhead, price and unit. Field names are the
 * keys Gson reads, so renaming a field stops it from being filled.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 服务列表（分类 / 搜索）
 */
public class ServiceListBean extends BaseBean {

    /**
     * Left null, not empty, when the reply has no data key, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int ID;
        private String title;
        private String image;
        private String subhead;
        /**
         * price stays the string the reply sends, so any sum or comparison needs the caller to
         * parse it first.
         */
        private String price;
        private String unit;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
