/*
 * Models the card transaction log as month groups for a sectioned list. Each DataBean parsed from
 * the response holds a month and its ListBean rows. The screen then builds new DataBean rows from
 * them, using the (true, header) constructor for a month header and the ListBean constructor for
 * each transaction. One class therefore serves both as the parsed group and as the displayed row.
 */
package com.evladex.ruixiang.personal.model.po;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * /BusinessCard/getLogList: a card's transactions grouped by month. The screen turns each month
 * into a header row followed by one row per transaction.
 */
public class BizCardPkgRecordPO {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Typed with ListBean so that an item row can carry one transaction as its item.
     */
    public static class DataBean extends SectionEntity<DataBean.ListBean> {

        private String month;
        private List<ListBean> list;

        /**
         * A month group as the server sends it.
         */
        public DataBean() {
            // Marks a parsed group as a non-header with no header text; only its month and list
            // are read from it.
            super(false, null);
        }

        public DataBean(boolean isHeader, String header) {
            // A header row, where header carries the month text, as in new DataBean(true, month).
            super(isHeader, header);
        }

        public DataBean(ListBean listBean) {
            // An item row wrapping one ListBean; its month and list stay null.
            super(listBean);
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private int id;
            private String message;
            private String time;
            /**
             * Price is a string; istk, not the text of price, decides whether the row counts as
             * spending or a refund.
             */
            private String price;
            /**
             * 0 spending, anything else a refund.
             */
            private int istk;
            /**
             * 1 话费 … 7 燃气; other values show the refund icon.
             */
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIstk() {
                return istk;
            }

            public void setIstk(int istk) {
                this.istk = istk;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
