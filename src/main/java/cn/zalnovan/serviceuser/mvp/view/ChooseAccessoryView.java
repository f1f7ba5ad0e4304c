/*
 * Extends BaseView with a hook receiving an AccessoryListBean and a separate finishRefresh signal
 * that carries no data.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.AccessoryListBean;

public interface ChooseAccessoryView extends BaseView {

    void accessoryList(AccessoryListBean bean);

    void finishRefresh();
}
