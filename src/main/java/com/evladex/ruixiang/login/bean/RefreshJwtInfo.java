package com.evladex.ruixiang.login.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * /open/apprelogin: a new access token (jwt), when it expires, and a new refresh token (rejwt).
 */
public class RefreshJwtInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String jwt;
        private String rejwt;
        /**
         * Expiry of jwt in epoch seconds. A long: it is stored as "JWT_EXP" and read back with
         * getLong.
         */
        private long exptime;

        public String getJwt() {
            return jwt;
        }

        public void setJwt(String jwt) {
            this.jwt = jwt;
        }

        public String getRejwt() {
            return rejwt;
        }

        public void setRejwt(String rejwt) {
            this.rejwt = rejwt;
        }

        public long getExptime() {
            return exptime;
        }

        public void setExptime(long exptime) {
            this.exptime = exptime;
        }
    }
}
