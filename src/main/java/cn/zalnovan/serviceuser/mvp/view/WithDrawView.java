/*
 * Extends BaseView with a UserInfoBean hook, a no-argument submitWithdrawal hook, and a
 * NarrativeBean hook.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.NarrativeBean;
import cn.zalnovan.serviceuser.bean.UserInfoBean;

public interface WithDrawView extends BaseView {

    void getUserInfo(UserInfoBean bean);

    void submitWithdrawal();

    void narrative(NarrativeBean bean);
}
