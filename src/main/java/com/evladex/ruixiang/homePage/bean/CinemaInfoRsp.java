/*
 * Maps the detail reply for one cinema. The two purchase limits are ints and read 0 when missing.
 * The coordinates arrive as strings and must be parsed before any map or distance use.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Detail of one cinema.
 */
public class CinemaInfoRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * buyNumLimit is the most seats per order; buyTimeLimit the minutes before a show when sales
     * stop.
     */
    public static class DataBean {

        private String cinemaName;
        private String cinemaAddr;
        private String tel;
        /**
         * With a limit of 4, a selection of five seats goes over it.
         */
        private int buyNumLimit;
        /**
         * With 30, a show starting at 19:00 stops selling at 18:30.
         */
        private int buyTimeLimit;
        /**
         * Strings, so Double.parseDouble or similar is needed before use; a null or empty value
         * makes that parse throw.
         */
        private String latitude;
        private String longitude;

        public String getCinemaName() {
            return cinemaName;
        }

        public void setCinemaName(String cinemaName) {
            this.cinemaName = cinemaName;
        }

        public String getCinemaAddr() {
            return cinemaAddr;
        }

        public void setCinemaAddr(String cinemaAddr) {
            this.cinemaAddr = cinemaAddr;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public int getBuyNumLimit() {
            return buyNumLimit;
        }

        public void setBuyNumLimit(int buyNumLimit) {
            this.buyNumLimit = buyNumLimit;
        }

        public int getBuyTimeLimit() {
            return buyTimeLimit;
        }

        public void setBuyTimeLimit(int buyTimeLimit) {
            this.buyTimeLimit = buyTimeLimit;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
