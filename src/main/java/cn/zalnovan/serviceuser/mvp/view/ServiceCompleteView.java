/*
 * Extends BaseView with one no-argument hook, confirmArrivalSucc, that carries no data.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface ServiceCompleteView extends BaseView {

    void confirmArrivalSucc();
}
