/*
 * Extends BaseView with two data hooks: one delivering an IntegralShopDetailBean for goods detail,
 * one delivering a UserInfoBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.IntegralShopDetailBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface IntegralShopDetailView extends BaseView {

    void goodsDetail(IntegralShopDetailBean bean);

    void getUserInfo(UserInfoBean bean);
}
