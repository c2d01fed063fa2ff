/*
 * Holds shared session values in one instance built by the holder class on the first getInstance;
 * HttpManager reads and writes its jwt field.
 */
package com.evladex.ruixiang.Utils;

/**
 * 单例
 */
public class SingleModel {
    public String orderId;
    public String token;
    public String jwt;

    private SingleModel() {
    }

    /**
     * 内部类式单例模式
     *
     * @return 单例对象
     */
    public static synchronized SingleModel getInstance() {
        return SingleHolder.singleModel;
    }

    private static class SingleHolder {
        public static final SingleModel singleModel = new SingleModel();
    }
}
