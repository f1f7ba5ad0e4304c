/*
 * Extends BaseView with one hook that delivers a NarrativeBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.NarrativeBean;

public interface MyShareView extends BaseView {
    void narrative(NarrativeBean bean);
}
