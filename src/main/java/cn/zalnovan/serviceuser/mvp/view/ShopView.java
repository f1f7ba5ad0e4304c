/*
 * Extends BaseView with a ShopListBean hook, a no-argument finishRefresh signal, and a hook
 * delivering a UserInfoBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ShopListBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface ShopView extends BaseView {
    void shopList(ShopListBean bean);

    void finishRefresh();

    void getUserInfo(UserInfoBean bean);
}
