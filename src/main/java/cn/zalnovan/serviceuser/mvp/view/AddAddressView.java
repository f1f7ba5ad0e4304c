/*
 * Extends BaseView with no-argument add and edit hooks and a hook that delivers an
 * AddressDetailBean.
 */
package cn.zalnovan.serviceuser.mvp.view;

import cn.zalnovan.serviceuser.base.BaseView;
import cn.zalnovan.serviceuser.bean.AddressDetailBean;

public interface AddAddressView extends BaseView {


    void addAddressSucc();

    void editAddressSucc();


    void detailAddressSucc(AddressDetailBean bean);
}
