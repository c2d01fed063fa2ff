/*
 * Holds the seat map of one show: grid sizes in seatrc and the seats themselves in a three-level
 * list. The seats are indexed by section, then row, then column, and the status string of each
 * seat decides how it is drawn and whether it can be picked. seatrc and seats are separate lists,
 * and nothing here ties an entry of one to a grid of the other.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Seat map of one show.
 */
public class SeatRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * seats holds grids by section, then row, then column.
     */
    public static class DataBean {

        /**
         * Nothing keeps this the same length as seats, so code pairing the two by index should
         * check both sizes.
         */
        private List<SeatrcBean> seatrc;
        /**
         * Read as seats.get(section).get(row).get(column): seats.get(0).get(2).get(5) is section
         * 0, row 2, column 5; inner lists can differ in length, so bound each index by its own
         * list.
         */
        private List<List<List<SeatsBean>>> seats;

        public List<SeatrcBean> getSeatrc() {
            return seatrc;
        }

        public void setSeatrc(List<SeatrcBean> seatrc) {
            this.seatrc = seatrc;
        }

        public List<List<List<SeatsBean>>> getSeats() {
            return seats;
        }

        public void setSeats(List<List<List<SeatsBean>>> seats) {
            this.seats = seats;
        }

        /**
         * Size of one seat grid.
         */
        public static class SeatrcBean {

            /**
             * Number of rows in the grid; an int, so it reads 0 when never set.
             */
            private int row;
            /**
             * Number of columns; with row it gives the grid size, as in 10 rows by 12 columns for
             * 120 cells, aisles included.
             */
            private int col;

            public int getRow() {
                return row;
            }

            public void setRow(int row) {
                this.row = row;
            }

            public int getCol() {
                return col;
            }

            public void setCol(int col) {
                this.col = col;
            }
        }

        /**
         * One seat; status E is an aisle, LK sold or locked, L and R the halves of a couple seat.
         */
        public static class SeatsBean {

            /**
             * Compared as text, so use equals, not ==; any value besides the listed codes is not
             * handled by this class.
             */
            private String status;
            /**
             * The seat's id as a String, passed on unchanged, for example when seats are chosen.
             */
            private String seatid;
            /**
             * columnId and rowId are ids, while columnNo, rowNo and seatNo are numbers to display;
             * all are Strings, and an id and a number of the same seat can differ.
             */
            private String columnId;
            private String columnNo;
            private String rowId;
            private String rowNo;
            private String seatNo;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getSeatid() {
                return seatid;
            }

            public void setSeatid(String seatid) {
                this.seatid = seatid;
            }

            public String getColumnId() {
                return columnId;
            }

            public void setColumnId(String columnId) {
                this.columnId = columnId;
            }

            public String getColumnNo() {
                return columnNo;
            }

            public void setColumnNo(String columnNo) {
                this.columnNo = columnNo;
            }

            public String getRowId() {
                return rowId;
            }

            public void setRowId(String rowId) {
                this.rowId = rowId;
            }

            public String getRowNo() {
                return rowNo;
            }

            public void setRowNo(String rowNo) {
                this.rowNo = rowNo;
            }

            public String getSeatNo() {
                return seatNo;
            }

            public void setSeatNo(String seatNo) {
                this.seatNo = seatNo;
            }
        }
    }
}
