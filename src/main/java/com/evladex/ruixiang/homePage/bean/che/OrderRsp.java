/*
 * Wraps the user's car wash orders as a list of summaries, each with an int id, creation time,
 * total and title, fewer fields than OrderDetailRsp. The total and time are strings passed through
 * as received. data is null until set, and an empty list means no orders.
 */
package com.evladex.ruixiang.homePage.bean.che;

import java.util.List;

/**
 * Car wash orders of the user.
 */
public class OrderRsp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String create_time;
        private String totalprice;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
