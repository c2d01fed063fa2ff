/*
 * Issues the cinema and ticket requests: location lookup, cinema and movie lists, show and seat
 * data, seat lock and unlock, order confirmation and region change. Each method builds a fresh
 * parameter map, or passes null when there are none, names a path under /Maoyan and a request
 * code, and calls the inherited callHttp. Every method except getMovieDetail gives the model
 * itself as the first argument. The only listener this class supplies is the one stored by
 * setDataResponseListener.
 */
package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.SeatLockReq;

import java.util.HashMap;
import java.util.Map;

public class MaoyanModel extends MyBaseModel {

    public void getAddress(double lat, double lng) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        String url = "/Maoyan/getLocation";
        callHttp(this, Constance.GET_MAOYAN_ADDRESS, url, map);
    }

    public void getCinema(double lat, double lng, int cityId, int districtid) {
        Map<String, Object> map = new HashMap<>();
        map.put("lat", lat);
        map.put("lng", lng);
        // Key casing differs between endpoints: cityid is lower case here and in getMovie, while
        // getCinemaInfo sends cinemaId.
        map.put("cityid", cityId);
        map.put("districtid", districtid);
        String url = "/Maoyan/cinemas";
        callHttp(this, Constance.GET_CINEMA_LIST, url, map);
    }

    public void getMovie(int cityid) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityid", cityid);
        String url = "/Maoyan/movies";
        callHttp(this, Constance.GET_MOVIE_LIST, url, map);
    }

    public void getTickets() {
        String url = "/Maoyan/ticket";
        callHttp(this, Constance.GET_TICKET_LIST, url, null);
    }

    public void getCinemaInfo(int cinemaId) {
        Map<String, Object> map = new HashMap<>();
        map.put("cinemaId", cinemaId);
        String url = "/Maoyan/oneCinema";
        callHttp(this, Constance.GET_CINEMA_INFO, url, map);
    }

    public void getShowInfo(int showid) {
        Map<String, Object> map = new HashMap<>();
        // The show id goes under the plain key id, as it does in getTicketDetail, getSeatUnlock
        // and getOrderConfirm.
        map.put("id", showid);
        String url = "/Maoyan/showInfo";
        callHttp(this, Constance.GET_SHOW_INFO, url, map);
    }

    public void getTicketDetail(int showid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", showid);
        String url = "/Maoyan/ticketDetail";
        callHttp(this, Constance.GET_TICKET_DETAIL, url, map);
    }

    /**
     * Unlike the other show lookups, the seat request takes its id as a String.
     */
    public void getSeatInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = "/Maoyan/seat";
        callHttp(this, Constance.GET_SEAT_LIST, url, map);
    }

    /**
     * Copies thirteen fields of the request bean into the map one by one, with the seat list sent
     * as the string from getArrStr; a null req throws NullPointerException on the first getter.
     */
    public void getSeatLock(SeatLockReq req) {
        Map<String, Object> map = new HashMap<>();
        map.put("filmname", req.getFilmname());
        map.put("filmid", req.getFilmid());
        map.put("filmdate", req.getFilmdate());
        map.put("cinemaid", req.getCinemaid());
        map.put("showid", req.getShowid());
        map.put("cinemaname", req.getCinemaname());
        map.put("start", req.getStart());
        map.put("typel", req.getTypel());
        map.put("hallname", req.getHallname());
        map.put("haveseat", req.getHaveseat());
        map.put("settleprice", req.getSettleprice());
        map.put("ticketprice", req.getTicketprice());
        map.put("arr", req.getArrStr());
        String url = "/Maoyan/lock";
        callHttp(this, Constance.GET_SEAT_LOCK, url, map);
    }

    public void getSeatUnlock(int showid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", showid);
        String url = "/Maoyan/unlock";
        callHttp(this, Constance.GET_SEAT_UNLOCK, url, map);
    }


    public void getOrderConfirm(int showid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", showid);
        String url = "/Maoyan/orderInfo";
        callHttp(this, Constance.GET_ORDER_CONFIRM, url, map);
    }

    public void getChangeRegion(String region) {
        Map<String, Object> map = new HashMap<>();
        map.put("region", region);
        String url = "/Maoyan/changeRegion";
        callHttp(this, Constance.GET_CHANGE_REGION, url, map);
    }

    /**
     * Takes the first callHttp argument from the caller instead of using this, so the caller
     * chooses the object passed along with this request.
     */
    public void getMovieDetail(Object cancelsign, int showid) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", showid);
        String url = "/Maoyan/movieInfo";
        callHttp(cancelsign, Constance.GET_MOVIE_DETAIL, url, map);
    }


    /**
     * Replaces any listener set before on this instance.
     */
    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;
    }
}
