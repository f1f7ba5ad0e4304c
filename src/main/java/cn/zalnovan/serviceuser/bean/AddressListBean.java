/*
 * List reply whose items reuse AddressDetailBean.DataBean, so list rows and the detail reply share
 * one address shape.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

import java.util.List;

/**
 * 地址列表
 */
public class AddressListBean extends BaseBean {

    private List<AddressDetailBean.DataBean> data;

    public List<AddressDetailBean.DataBean> getData() {
        return data;
    }

    public void setData(List<AddressDetailBean.DataBean> data) {
        this.data = data;
    }
}
