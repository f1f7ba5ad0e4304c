/*
 * Extends BaseView with one no-argument hook, refuseUpdateTime, that carries no data.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;

public interface RefuseReasonView extends BaseView {
    void refuseUpdateTime();
}
