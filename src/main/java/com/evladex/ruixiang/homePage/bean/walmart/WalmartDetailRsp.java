/*
 * Holds one Walmart e-card's detail as a plain bean; data carries the id, picture, price, smallest
 * quantity and description, all passed through unchanged.
 */
package com.evladex.ruixiang.homePage.bean.walmart;

import java.io.Serializable;

/**
 * Detail of a Walmart e-card.
 */
public class WalmartDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One card; num is the smallest quantity, desc an HTML text.
     */
    public static class DataBean implements Serializable {

        /**
         * DataBean is Serializable, so a card can go into an Intent or Bundle as one; any field
         * added must be serializable too or marked transient, and the outer class is not
         * serializable.
         */
        private int id;
        private String listpic;
        private double price;
        /**
         * Defaults to 0 when the reply leaves it out.
         */
        private int num;
        private String desc;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
