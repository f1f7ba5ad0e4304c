/*
 * Reply whose whole payload is one string, read through getData alongside the inherited base reply
 * fields.
 */
package cn.zalnovan.serviceuser.bean;

import cn.zalnovan.serviceuser.base.BaseBean;

/**
 * data 为字符串的返回（token、订单号、HTML、价格、通知标记等）
 */
public class DataStringBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
