/*
 * Extends BaseView with a hook delivering a ServiceListBean and a separate no-argument
 * finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.ServiceListBean;

public interface SearchView extends BaseView {

    void getServeList(ServiceListBean bean);

    void finishRefresh();


}
