/*
 * Plain data holder for a video membership reply: data wraps an HTML description, a goods list of
 * offers and a list of accounts, each reached through its getter and setter. No method computes or
 * checks anything, so each value comes back as it was set or parsed, and an absent one stays null
 * (false for select).
 */
package com.evladex.ruixiang.homePage.bean.video;

import java.util.List;

/**
 * Video membership offers and bound accounts.
 */
public class RechargeInfoRsp {

    /**
     * Stays null until setData runs, so a caller must check it before reaching into getGoods or
     * getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * description is an HTML text.
     */
    public static class DataBean {

        private String description;
        /**
         * The getters hand back this very list, not a copy, so a change made through it shows in
         * the bean; either list can be null when the reply leaves it out.
         */
        private List<GoodsBean> goods;
        private List<ListBean> list;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One membership on sale; select is the local selection.
         */
        public static class GoodsBean {

            private String name;
            /**
             * Kept as text, as sent; nothing here turns it into a number.
             */
            private String price;
            private String payee;
            private String card_id;
            /**
             * Starts false; setting it on one offer leaves every other offer's flag as it was.
             */
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPayee() {
                return payee;
            }

            public void setPayee(String payee) {
                this.payee = payee;
            }

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * An account bound before.
         */
        public static class ListBean {

            private String account;

            public ListBean() {
            }

            /**
             * Sets account directly; the empty constructor leaves it null.
             */
            public ListBean(String account) {
                this.account = account;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }
        }
    }
}
