package com.evladex.ruixiang.homePage.bean;

/**
 * Detail of one recharge.
 */
public class RechargeDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nothing of the detail is shown yet.
     */
    public static class DataBean {
    }
}
