/*
 * String constants: configuration key and secret slots for Ali, WeChat and UMeng, key strings for
 * app settings and saved user data, and the text of a network-error message.
 */
package com.evladex.ruixiang.Utils.PXConfig;

/**
 *局部参数
 * */
public class PXConstStrings {

    //  配置信息
    public static final String Ali_AppKey = "";
    public static final String Ali_AppSecret = "";

    //  微信分享配置信息
    public static final String WeChat_AppKey = "";
    public static final String WeChat_AppSecret = "";

    //  友盟分享配置信息
    public static final String UMeng_AppKey = "";
    public static final String UMeng_AppSecret = "";
    //  程序配置信息
    public static final String APP_FIRST = "APP_FIRST";              // 程序是否第一次打开
    public static final String APP_CONFIG = "APP_CONFIG";
    /**
     * Key values from here on drop the APP_ prefix that their field names carry, so the field name
     * is not the stored key text.
     */
    public static final String APP_USER_INFO = "USER_INFO";
    public static final String APP_USER_NAME = "USER_NAME";
    public static final String APP_USER_PASS = "USER_PASS";

    //  网络错误
    public static final String APP_Error_NetError = "网络错误";
}
