/*
 * Maps the cinema list reply: data is an array of cinemas kept in the order the server sent. Each
 * entry holds ids and display texts with no logic, and the distance stays text.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Cinemas near a position, nearest first.
 */
public class CinemaListRsp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cinema; distance is in km.
     */
    public static class DataBean {

        /**
         * An int, so 0 when the key is absent.
         */
        private int cinemaId;
        private String cinemaName;
        private String areaName;
        private String cinemaAddr;
        /**
         * Text in km, so 1.25 means 1250 m; parse before sorting or comparing, since string order
         * puts 10.0 before 9.0.
         */
        private String distance;

        public int getCinemaId() {
            return cinemaId;
        }

        public void setCinemaId(int cinemaId) {
            this.cinemaId = cinemaId;
        }

        public String getCinemaName() {
            return cinemaName;
        }

        public void setCinemaName(String cinemaName) {
            this.cinemaName = cinemaName;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCinemaAddr() {
            return cinemaAddr;
        }

        public void setCinemaAddr(String cinemaAddr) {
            this.cinemaAddr = cinemaAddr;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
