/*
 * Wraps the user's movie ticket orders as a list of flat entries, each giving film, cinema, hall,
 * showtime, status and price as ready values. Seats are the exception: they stay as text until a
 * reader parses them. SeatData adds no members, so parsing into it fills the same row and column
 * list as TicketSeatRsp, and it follows any change to that class. data is null until set, and an
 * empty list means no orders.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Movie ticket orders of the user.
 */
public class TicketListRsp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One movie ticket order; price is the total in fen, tkstatus 0 unused; seats is JSON text
     * read as SeatData.
     */
    public static class DataBean {

        private int id;
        private int cinemaId;
        private String filmavatar;
        private String cinemaname;
        private int tkstatus;
        /**
         * Stored in fen as a double, so 4500 is shown as 45.00 after dividing by 100; nothing here
         * rounds the value.
         */
        private double price;
        private String filmname;
        private int num;
        /**
         * date and start are plain strings, so ordering tickets by showtime needs parsing first.
         */
        private String date;
        private String start;
        private String hallname;
        /**
         * Raw JSON text rather than a list, so an empty or malformed string has to be handled
         * where it is parsed.
         */
        private String seats;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCinemaId() {
            return cinemaId;
        }

        public void setCinemaId(int cinemaId) {
            this.cinemaId = cinemaId;
        }

        public String getFilmavatar() {
            return filmavatar;
        }

        public void setFilmavatar(String filmavatar) {
            this.filmavatar = filmavatar;
        }

        public String getCinemaname() {
            return cinemaname;
        }

        public void setCinemaname(String cinemaname) {
            this.cinemaname = cinemaname;
        }

        public int getTkstatus() {
            return tkstatus;
        }

        public void setTkstatus(int tkstatus) {
            this.tkstatus = tkstatus;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getFilmname() {
            return filmname;
        }

        public void setFilmname(String filmname) {
            this.filmname = filmname;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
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

        public String getHallname() {
            return hallname;
        }

        public void setHallname(String hallname) {
            this.hallname = hallname;
        }

        public String getSeats() {
            return seats;
        }

        public void setSeats(String seats) {
            this.seats = seats;
        }
    }

    /**
     * Seats of a ticket, the same shape as TicketSeatRsp.
     */
    public static class SeatData extends TicketSeatRsp {
    }
}
