/*
 * Lists reviews of a service, one DataBean per review with the reviewer's avatar and name, the
 * time, the text, an optional score and attached images.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 服务评价
 */
public class ServiceEvaluateBean extends BaseBean {

    /**
     * Null or empty when there are no reviews.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headimg;
        private String name;
        /**
         * Time text as sent, left unparsed.
         */
        private String create_time;
        private String content;
        /**
         * 评分，数字字符串或空
         */
        private String rank;
        /**
         * May be null or empty when a review has no photos.
         */
        private List<String> images;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Example: "4" parses to 4, while an empty string must be skipped first, since parsing it
         * throws.
         */
        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
