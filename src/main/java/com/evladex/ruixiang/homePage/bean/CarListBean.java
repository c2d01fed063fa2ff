/*
 * Maps a car list reply whose data is a top-level array of summary entries. Each entry is a flat
 * holder with no logic, so every value reaches the list row as parsed. Ids are numbers while
 * prices stay text.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Cars of one category or search. Prices are shown as sent, joined with a dash.
 */
public class CarListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unlike the prices, an int, so it defaults to 0 when the key is missing.
         */
        private int id;
        private String listpic;
        private String edition;
        private String brand;
        private String model;
        /**
         * Kept as strings: bounds 10 and 15 joined with a dash read 10-15, and a null bound joined
         * with string concatenation would appear as the word null.
         */
        private String min_price;
        private String max_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getListpic() {
            return listpic;
        }

        public void setListpic(String listpic) {
            this.listpic = listpic;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }
    }
}
