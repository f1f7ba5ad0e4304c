/*
 * Holds the WeChat app id as a reassignable public static string.
 */
package cn.zalnovan.serviceuser.utils;

public class Conacts {
    /**
     * 微信APP_ID
     */
    public static String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
}
