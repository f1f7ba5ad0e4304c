/*
 * Holds the status code and message that every response bean inherits; each subclass adds its own
 * typed data field beside them.
 */
package cn.zalnovan.serviceuser.base;

import java.io.Serializable;

/**
 * 所有接口返回的公共部分：{"code":…,"msg":…,"data":…}
 * 200 = 成功，100 = 未登录/登录失效
 */
public class BaseBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
