package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * City and district ids for a position or a picked region.
 */
public class AddressRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * region is [province, city, district]; lat and lng are filled in by the client from its own
     * fix.
     */
    public static class DataBean {

        private double lat;
        private double lng;
        private List<String> region;
        private int cityid;
        private int districtid;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public List<String> getRegion() {
            return region;
        }

        public void setRegion(List<String> region) {
            this.region = region;
        }

        public int getCityid() {
            return cityid;
        }

        public void setCityid(int cityid) {
            this.cityid = cityid;
        }

        public int getDistrictid() {
            return districtid;
        }

        public void setDistrictid(int districtid) {
            this.districtid = districtid;
        }
    }
}
