/*
 * Holds a film order waiting for payment: film, date, start time, cinema, hall, seats, phone,
 * total price and payment deadline, all inside data.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Film order waiting for payment.
 */
public class OrderConfirmRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * sellPrice is the total in fen (a double, so dividing by 100 keeps the jiao and fen); endtime
     * is in epoch seconds.
     */
    public static class DataBean {

        private String filmname;
        /**
         * date and start are Strings, shown as given and never parsed here.
         */
        private String date;
        private String start;
        private String typel;
        private String cinemaname;
        private String hallname;
        /**
         * One String for the chosen seats, so a screen shows it as a whole rather than per seat.
         */
        private String haveseat;
        private String mobile;
        /**
         * To show yuan, divide by 100.0: 3990 gives 39.9 and 4550 gives 45.5, while integer
         * division would drop the decimal part.
         */
        private double sellPrice;
        /**
         * Java's Date and System.currentTimeMillis work in milliseconds, so multiply by 1000
         * before comparing; a long also holds second counts past the int maximum of 2147483647
         * without overflow.
         */
        private long endtime;

        public String getFilmname() {
            return filmname;
        }

        public void setFilmname(String filmname) {
            this.filmname = filmname;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getTypel() {
            return typel;
        }

        public void setTypel(String typel) {
            this.typel = typel;
        }

        public String getCinemaname() {
            return cinemaname;
        }

        public void setCinemaname(String cinemaname) {
            this.cinemaname = cinemaname;
        }

        public String getHallname() {
            return hallname;
        }

        public void setHallname(String hallname) {
            this.hallname = hallname;
        }

        public String getHaveseat() {
            return haveseat;
        }

        public void setHaveseat(String haveseat) {
            this.haveseat = haveseat;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public long getEndtime() {
            return endtime;
        }

        public void setEndtime(long endtime) {
            this.endtime = endtime;
        }
    }
}
