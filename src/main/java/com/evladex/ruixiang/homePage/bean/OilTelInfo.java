/*
 * Carries the service phone number of the oil card desk inside data.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Service phone of the oil card desk.
 */
public class OilTelInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so leading zeros and separators in the number survive.
         */
        private String kf_tel;

        public String getKf_tel() {
            return kf_tel;
        }

        public void setKf_tel(String kf_tel) {
            this.kf_tel = kf_tel;
        }
    }
}
