/*
 * Maps the car category reply: data is a plain array, and each category has a numeric id, a
 * display name and a picture address.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Car categories.
 */
public class CarCate {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so a missing key reads as 0.
         */
        private int id;
        private String name;
        /**
         * Image address as a string, passed on without being checked.
         */
        private String listpic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getListpic() {
            return listpic;
        }

        public void setListpic(String listpic) {
            this.listpic = listpic;
        }
    }
}
