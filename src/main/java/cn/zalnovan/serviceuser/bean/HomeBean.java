/*
 * Carries everything the home screen loads in one reply: banner slides, category entries, advert
 * tiles, notice headlines and new-user coupons, all grouped under one DataBean. The nested item
 * types are plain holders and none of them reads another. Any list may be absent, so each needs a
 * null check before use.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 首页
 */
public class HomeBean extends BaseBean {

    /**
     * Null if the reply carries no data object; every list below hangs off it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each banner's url decides what a tap on it does, following the rule on BannerBean.url.
         */
        private List<BannerBean> banner;
        /**
         * When a banner url is neither empty nor a web link, it holds the same kind of category id
         * these entries carry.
         */
        private List<CateBean> cate;
        private List<AdvertBean> advert;
        private List<NoticeBean> notice;
        /**
         * 新人优惠券
         */
        private List<ServiceCouponBean.DataBean.CouponListBean> coupon_list;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public void setCate(List<CateBean> cate) {
            this.cate = cate;
        }

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<ServiceCouponBean.DataBean.CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<ServiceCouponBean.DataBean.CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public static class BannerBean {

            private String image;
            /**
             * "" = 不跳转；含 http = 打开网页；否则为分类 id
             */
            private String url;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Example of the rule on url: "" leaves the banner inert, any value containing http
             * opens that address (so https matches too), and "12" is read as category id 12.
             */
            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        public static class CateBean {

            /**
             * An int, so it reads 0 when never set.
             */
            private int ID;
            private String title;
            private String image;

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
        }

        /**
         * Same three fields as CateBean but a separate type, so a change to one does not carry
         * over to the other.
         */
        public static class AdvertBean {

            private int ID;
            private String title;
            private String image;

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
        }

        public static class NoticeBean {

            /**
             * An int, so it reads 0 when never set and cannot be told apart from a real id of 0.
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
