/*
 * Extends BaseView with one hook that delivers a CateBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.CateBean;

public interface MoreCategoryView extends BaseView {


    void getCateSucc(CateBean mData);
}
