/*
 * Holds one page of main-card transactions as a list of rows. Each row has an id, a type, the
 * amount, a time and points, plus the shop's title for a shop payment.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import java.util.List;

/**
 * /Card/payLogs: one page of main-card transactions.
 */
public class TransactionListInfo {

    /**
     * data is a bare list with no code or msg beside it, and a null list and an empty list are
     * separate states that a caller has to handle.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Identifies the row; as an int it reads 0 if the answer omits it.
         */
        private int id;
        /**
         * 1 a payment at a shop (shop_user names it), otherwise a top-up.
         */
        private int type;
        /**
         * Per the type rule, only type 1 rows name a shop, so on other rows this can be null and
         * its title must not be read unguarded.
         */
        private ShopUserBean shop_user;
        /**
         * The amount is kept as text, as in the detail bean, and must be parsed before any
         * arithmetic.
         */
        private String total_price;
        /**
         * The list row carries create_time, while the detail bean's order carries update_time.
         */
        private String create_time;
        private int score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ShopUserBean getShop_user() {
            return shop_user;
        }

        public void setShop_user(ShopUserBean shop_user) {
            this.shop_user = shop_user;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public static class ShopUserBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
