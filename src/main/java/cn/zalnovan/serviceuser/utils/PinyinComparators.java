/*
 * Orders city entries by their getFirst() letter. "@" goes ahead of every other letter and "#"
 * after every other one, while all other letters compare with String.compareTo.
 */
package cn.zalnovan.serviceuser.utils;

import cn.zalnovan.serviceuser.bean.CityBean;

import java.util.Comparator;

public class PinyinComparators implements Comparator<CityBean.DataBean> {


    public PinyinComparators() {

    }

    @Override
    public int compare(CityBean.DataBean o1, CityBean.DataBean o2) {
        //“@”排在最前，“#”排在最后，其余按首字母排序
        if (o1.getFirst().equals(o2.getFirst())) {
            // Two "@" or two "#" tie here before the branches below can rank them against each
            // other.
            return 0;
        } else if (o1.getFirst().equals("@")
                || o2.getFirst().equals("#")) {
            return -1;
        } else if (o1.getFirst().equals("#")
                || o2.getFirst().equals("@")) {
            return 1;
        } else {
            return o1.getFirst().compareTo(o2.getFirst());
        }

    }


}
