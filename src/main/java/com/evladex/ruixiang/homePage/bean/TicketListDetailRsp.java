/*
 * Wraps the detail of one movie ticket in a single data object, mostly strings plus a double price
 * and an int status. The class converts nothing: formatting the price, reading tkstatus and
 * turning the seats text into a TicketSeatRsp are all done by the code that reads it. data is null
 * until setData runs.
 */
package com.evladex.ruixiang.homePage.bean;

/**
 * Detail of one movie ticket.
 */
public class TicketListDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * price is the total in fen; seats is JSON text read as TicketSeatRsp when haveseat is empty;
     * tkstatus 1 means used.
     */
    public static class DataBean {

        /**
         * filmdate and start are kept as text, so sorting or comparing showtimes needs a parse
         * first.
         */
        private String filmname;
        private String filmdate;
        private String start;
        private String typel;
        private String cinemaname;
        private String hallname;
        private String haveseat;
        /**
         * Raw JSON text, not a list, so a second parse is needed, and an empty or malformed string
         * must be handled by whoever runs that parse.
         */
        private String seats;
        private String ticketCodeName;
        private String ticketCode;
        private String qrCode;
        private String oid;
        /**
         * A double in fen, so display divides by 100: 3500 becomes 35.00. Double arithmetic can
         * leave tiny rounding errors that formatting has to hide.
         */
        private double price;
        /**
         * Stays 0 if never set, and since only 1 means used, a missing status reads as not used.
         */
        private int tkstatus;

        public String getFilmname() {
            return filmname;
        }

        public void setFilmname(String filmname) {
            this.filmname = filmname;
        }

        public String getFilmdate() {
            return filmdate;
        }

        public void setFilmdate(String filmdate) {
            this.filmdate = filmdate;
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

        public String getSeats() {
            return seats;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }

        public String getTicketCodeName() {
            return ticketCodeName;
        }

        public void setTicketCodeName(String ticketCodeName) {
            this.ticketCodeName = ticketCodeName;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public void setTicketCode(String ticketCode) {
            this.ticketCode = ticketCode;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTkstatus() {
            return tkstatus;
        }

        public void setTkstatus(int tkstatus) {
            this.tkstatus = tkstatus;
        }
    }
}
