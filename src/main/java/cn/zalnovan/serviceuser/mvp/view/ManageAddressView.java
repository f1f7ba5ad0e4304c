/*
 * Extends BaseView with an AddressListBean hook, a matching no-argument failure hook, and
 * no-argument delete and set-default hooks.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.AddressListBean;

public interface ManageAddressView extends BaseView {
    void getAddressListSucc(AddressListBean bean);

    void getAddressListFail();

    void deleteSucc();

    void setDefaultSucc();
}
