/*
 * Holds an int code, a message and a LivingPaymentCheckData made of four strings and one int
 * index, all stored and returned as given with no checks.
 */
package com.evladex.ruixiang.homePage.bean;

public class LivingPaymentCheckCityBean {

    private int code;
    private LivingPaymentCheckData data;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LivingPaymentCheckData getData() {
        return data;
    }

    public void setData(LivingPaymentCheckData data) {
        this.data = data;
    }

    public static class LivingPaymentCheckData {

        /**
         * The id fields are strings, so ids keep leading zeros and must be compared with equals,
         * not ==.
         */
        private String nowcityid;
        private String nowprov;
        private String nowprovid;
        /**
         * selectIndex reads 0 when never set, so an absent value cannot be told apart from index
         * 0; nothing here checks it against any list size.
         */
        private int selectIndex;
        private String kf_tel;

        public String getKf_tel() {
            return kf_tel;
        }

        public void setKf_tel(String kf_tel) {
            this.kf_tel = kf_tel;
        }

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public String getNowprov() {
            return nowprov;
        }

        public void setNowprov(String nowprov) {
            this.nowprov = nowprov;
        }

        public String getNowprovid() {
            return nowprovid;
        }

        public void setNowprovid(String nowprovid) {
            this.nowprovid = nowprovid;
        }

        public String getNowcityid() {
            return nowcityid;
        }

        public void setNowcityid(String nowcityid) {
            this.nowcityid = nowcityid;
        }
    }
}
