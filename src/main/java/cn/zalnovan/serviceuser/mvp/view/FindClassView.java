/*
 * Extends BaseView with one no-argument hook, submitCateSucc, which passes no data.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface FindClassView extends BaseView {

    void submitCateSucc();
}
