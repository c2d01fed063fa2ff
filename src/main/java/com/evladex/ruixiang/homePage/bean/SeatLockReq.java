/*
 * Builds the body of a seat-lock request with film, date, cinema, showing, hall and price details,
 * plus two seat lists. haveseat holds plain strings and arr holds SeatBean records. Callers fill
 * it through the full constructor or through setters; no field is checked or defaulted, so values
 * go out exactly as set. getArrStr turns arr into a JSON array string with fastjson. SeatBean is a
 * mutable holder of seven String fields describing one seat.
 */
package com.evladex.ruixiang.homePage.bean;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;

import java.util.List;

public class SeatLockReq {
    /*
    * filmname	string		Y	电影名称
filmid	string		Y	电影编号
filmdate	string		Y	放送日期
cinemaid	int		Y	影院ID
showid	string		Y	放映ID
cinemaname	string		Y	影院名称
start	string		Y	开始时间
typel	string		Y	语言
hallname	string		Y	影厅
haveseat	array			已占位置数组
settleprice	string		Y	结算价格
ticketprice	string		Y	票价
arr	array			选择的座
    *
    * */
    private String filmname;
    private String filmid;
    private String filmdate;
    /**
     * The only int in the request; it stays 0 if never set, which the receiver cannot tell from a
     * real 0.
     */
    private int cinemaid;
    private String showid;
    private String cinemaname;
    private String start;
    private String typel;
    private String hallname;
    /**
     * Holds seats as bare strings, unlike arr, which holds full SeatBean objects. The two lists
     * are independent and nothing here keeps them consistent.
     */
    private List<String> haveseat;
    private String settleprice;
    private String ticketprice;
    private List<SeatBean> arr;

    /**
     * Leaves every reference null and cinemaid 0, for reflection-based binding or for filling the
     * fields one setter at a time.
     */
    public SeatLockReq() {
    }

    /**
     * Takes the thirteen values in field order. Many neighbours are Strings, so a swapped argument
     * compiles without warning. The lists are stored by reference, so later changes the caller
     * makes to them show up in this request.
     */
    public SeatLockReq(String filmname, String filmid, String filmdate, int cinemaid, String showid, String cinemaname, String start, String typel, String hallname, List<String> haveseat, String settleprice, String ticketprice, List<SeatBean> arr) {
        this.filmname = filmname;
        this.filmid = filmid;
        this.filmdate = filmdate;
        this.cinemaid = cinemaid;
        this.showid = showid;
        this.cinemaname = cinemaname;
        this.start = start;
        this.typel = typel;
        this.hallname = hallname;
        this.haveseat = haveseat;
        this.settleprice = settleprice;
        this.ticketprice = ticketprice;
        this.arr = arr;
    }

    public String getFilmname() {
        return filmname;
    }

    public void setFilmname(String filmname) {
        this.filmname = filmname;
    }

    public String getFilmid() {
        return filmid;
    }

    public void setFilmid(String filmid) {
        this.filmid = filmid;
    }

    public String getFilmdate() {
        return filmdate;
    }

    public void setFilmdate(String filmdate) {
        this.filmdate = filmdate;
    }

    public int getCinemaid() {
        return cinemaid;
    }

    public void setCinemaid(int cinemaid) {
        this.cinemaid = cinemaid;
    }

    public String getShowid() {
        return showid;
    }

    public void setShowid(String showid) {
        this.showid = showid;
    }

    public String getCinemaname() {
        return cinemaname;
    }

    public void setCinemaname(String cinemaname) {
        this.cinemaname = cinemaname;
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

    public String getHallname() {
        return hallname;
    }

    public void setHallname(String hallname) {
        this.hallname = hallname;
    }

    public List<String> getHaveseat() {
        return haveseat;
    }

    public void setHaveseat(List<String> haveseat) {
        this.haveseat = haveseat;
    }

    public String getSettleprice() {
        return settleprice;
    }

    public void setSettleprice(String settleprice) {
        this.settleprice = settleprice;
    }

    public String getTicketprice() {
        return ticketprice;
    }

    public void setTicketprice(String ticketprice) {
        this.ticketprice = ticketprice;
    }

    public List<SeatBean> getArr() {
        return arr;
    }

    /**
     * Returns "" instead of a JSON array when ListUtil reports arr empty, so a receiver gets the
     * same empty text for a null list and an empty one. For two seats it yields a JSON array of
     * two objects keyed by SeatBean's getter names. Because the method is named like a getter,
     * fastjson also writes it as an arrStr property when the whole request is serialized.
     */
    public String getArrStr() {
        return ListUtil.isCollectionEmpty(arr) ? "" : JSON.toJSONString(arr);
    }

    public void setArr(List<SeatBean> arr) {
        this.arr = arr;
    }

    /**
     * Every field, including row and column numbers, is a String, so sorting or comparing seats
     * numerically needs parsing. For example, "10" sorts before "9" as text.
     */
    public static class SeatBean {
        /*
        * status	string		Y	状态
seatNo	string		Y	当前座位排号+列号
columnNo	string		Y	列号
rowId	string		Y	行ID
columnId	string		Y	列ID
rowNo	string		Y	行号
seatid	string		Y	座位ID
        *
        * */

        private String status;
        private String seatNo;
        private String columnNo;
        private String rowId;
        private String columnId;
        private String rowNo;
        private String seatid;

        public SeatBean() {
        }

        /**
         * The seven parameters follow field order and are all Strings, so an argument swap is not
         * caught at compile time.
         */
        public SeatBean(String status, String seatNo, String columnNo, String rowId, String columnId, String rowNo, String seatid) {
            this.status = status;
            this.seatNo = seatNo;
            this.columnNo = columnNo;
            this.rowId = rowId;
            this.columnId = columnId;
            this.rowNo = rowNo;
            this.seatid = seatid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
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

        public String getColumnId() {
            return columnId;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public String getRowNo() {
            return rowNo;
        }

        public void setRowNo(String rowNo) {
            this.rowNo = rowNo;
        }

        public String getSeatid() {
            return seatid;
        }

        public void setSeatid(String seatid) {
            this.seatid = seatid;
        }
    }
}
