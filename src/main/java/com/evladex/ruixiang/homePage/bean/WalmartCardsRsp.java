/*
 * Wraps the list of e-cards on sale, each with an int id plus listpic and price as strings. The
 * class does no parsing, so price needs an explicit conversion before any arithmetic, and data is
 * null until set.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Walmart e-cards on sale.
 */
public class WalmartCardsRsp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String listpic;
        private String price;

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
    }
}
