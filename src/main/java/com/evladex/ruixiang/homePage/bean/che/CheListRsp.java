/*
 * Wraps the list of car wash coupons on sale. Each entry holds only id, listpic, price and title,
 * a subset of the coupon detail fields without the quantity or description. Price stays text here,
 * and data is null until set.
 */
package com.evladex.ruixiang.homePage.bean.che;

import java.util.List;

/**
 * Car wash coupons on sale.
 */
public class CheListRsp {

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
        private String title;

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
    }
}
