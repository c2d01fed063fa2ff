/*
 * Maps the detail reply for one car. Everything sits under data: names, a price range, a contact
 * phone, an HTML body and the image list. The class holds only getters and setters, so values
 * reach the screen exactly as parsed, with no conversion or formatting.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Detail of one car.
 */
public class CarBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * content is an HTML body; album holds the banner image URLs.
     */
    public static class DataBean {

        private String brand;
        private String model;
        /**
         * Both price bounds are strings, not numbers, so they show as the server writes them, and
         * a missing key leaves null.
         */
        private String min_price;
        private String max_price;
        private String tel;
        /**
         * Raw HTML markup, so it needs an HTML-aware view such as a WebView; a plain text view
         * would show the tags.
         */
        private String content;
        /**
         * Null when the key is absent, so check it before filling the banner.
         */
        private List<String> album;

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

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getAlbum() {
            return album;
        }

        public void setAlbum(List<String> album) {
            this.album = album;
        }
    }
}
