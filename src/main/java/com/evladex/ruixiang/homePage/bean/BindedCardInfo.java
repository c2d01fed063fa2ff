/*
 * Maps the bound card reply for JSON parsing. Card entries sit two levels down, at data.list, and
 * each gives the card number and holder name as strings. BindedPetroCardInfo reuses ListBean for
 * its single card, so both replies share one entry type.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Oil cards bound by the user.
 */
public class BindedCardInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply carries no list key, so check both getData() and getList() before
         * iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A bound card and the name of its holder.
         */
        public static class ListBean {

            /**
             * A string keeps the card number exactly as sent, including any leading zeros.
             */
            private String card_no;
            private String card_name;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }
        }
    }
}
