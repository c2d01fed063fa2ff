/*
 * Holds the user's Walmart e-card list as a plain getter-and-setter bean; each entry carries its
 * id, picture, price, status and page url, and nothing is checked or derived.
 */
package com.evladex.ruixiang.homePage.bean.walmart;

import java.util.List;

/**
 * Walmart e-cards of the user.
 */
public class MyWalmartRsp {

    /**
     * Null until set; getData returns the list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One card of the user; status 1 unused, 2 used; url is the card page.
     */
    public static class DataBean {

        private int id;
        private String listpic;
        /**
         * Text here, while WalmartDetailRsp holds the price as a double.
         */
        private String price;
        /**
         * Plain int that starts at 0; no value beyond the two named above gets a meaning here.
         */
        private int status;
        private String url;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
