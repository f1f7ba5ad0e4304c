/*
 * Decoded reply for the invitation record list. data holds one DataBean per invited user with
 * headimg, name, phone, creation time and area, all as Strings.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 邀请记录
 */
public class ShareRecordBean extends BaseBean {

    /**
     * null rather than empty when the reply lacks data; an empty JSON array gives an empty list
     * instead.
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
        private String phone;
        private String create_at;
        private String area;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * create_at is the time text as sent; no date parsing happens in this bean.
         */
        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
