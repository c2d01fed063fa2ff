/*
 * Wraps the detail of one car wash coupon. Only the inner DataBean implements Serializable, so the
 * coupon itself can go through Java serialisation, for example as an Intent extra, while the
 * wrapper cannot.
 */
package com.evladex.ruixiang.homePage.bean.che;

import java.io.Serializable;

/**
 * Detail of a car wash coupon.
 */
public class CheDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One coupon; price is numeric text, num the smallest quantity, desc an HTML text.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String listpic;
        /**
         * Text, so any total needs a parse first: "12.50" at the smallest quantity of 2 gives
         * 25.00. An empty or malformed string makes that parse fail.
         */
        private String price;
        private String title;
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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
