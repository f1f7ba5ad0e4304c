/*
 * Reply listing cities grouped by first letter. Each DataBean is one letter group holding its
 * cities. It implements IndexableEntity from the indexablerv library so that each group can be
 * placed under its letter in an indexed list.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;
import me.yokeyword.indexablerv.IndexableEntity;

import java.util.List;

/**
 * 城市列表（按首字母分组）
 */
public class CityBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements IndexableEntity {

        /**
         * 索引字母
         */
        private String first;
        private List<ListBean> list;

        public String getFirst() {
            return first;
        }

        public void setFirst(String first) {
            this.first = first;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The index letter comes straight from first, so groups are placed by the letter the
         * server sends and not by anything computed on the device.
         */
        @Override
        public String getFieldIndexBy() {
            return first;
        }

        /**
         * Writes into first, the same field getFieldIndexBy reads, so the two always agree.
         */
        @Override
        public void setFieldIndexBy(String indexField) {
            this.first = indexField;
        }

        @Override
        public void setFieldPinyinIndexBy(String pinyin) {
            // 索引字母由接口的 first 给出，不需要拼音
        }

        /**
         * One city in a letter group: an int id and a display name.
         */
        public static class ListBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
