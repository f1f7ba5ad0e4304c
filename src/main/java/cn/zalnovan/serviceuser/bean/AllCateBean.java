/*
 * Reply holding the whole category tree in three levels: each DataBean is a top category, its
 * children are ChildrenBeanX second-level entries, and their children are ChildrenBean leaves.
 * Every level has an int id and a title. Only the leaves lack a children field, so the tree always
 * stops at the third level.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 三级分类
 */
public class AllCateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed int here, while CateBean carries its ID as a String.
         */
        private int id;
        private String title;
        /**
         * 不可为空
         */
        private List<ChildrenBeanX> children;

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

        /**
         * Example path: data.get(0).getChildren().get(1).getChildren().get(2) is the third leaf
         * under the second sub-category of the first top category.
         */
        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {

            private int id;
            private String title;
            /**
             * 不可为空
             */
            private List<ChildrenBean> children;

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

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf level: it has no children list, so code walking the tree stops here.
             */
            public static class ChildrenBean {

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
}
