/*
 * Extends BaseView with a UserInfoBean hook, a WalletBean balance-list hook, and a no-argument
 * finishRefresh signal.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.UserInfoBean;
import cn.zalnovan.serviceuser.bean.WalletBean;

public interface WalletView extends BaseView {

    void getUserInfo(UserInfoBean bean);

    void balanceList(WalletBean bean);

    void finishRefresh();

}
