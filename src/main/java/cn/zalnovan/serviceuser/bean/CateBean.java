/*
 * Reply listing second-level categories, each one an ID and a title.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 二级分类
 */
public class CateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * 字符串，传给 MoreCategoryFragment
         */
        private String ID;
        private String title;

        /**
         * The ID is a String here, unlike the int id of AllCateBean, and its key is the upper-case
         * ID rather than id.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
