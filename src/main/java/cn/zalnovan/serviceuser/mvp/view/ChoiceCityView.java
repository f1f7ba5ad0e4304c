/*
 * Extends BaseView with one hook that delivers a CityBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.CityBean;

public interface ChoiceCityView extends BaseView {
    void getCitySuccess(CityBean mData);
}
