/*
 * Carries the card lookup answer: code and msg come from BaseResponse, and data pairs two card
 * records of one shape, since OldCardBean adds nothing to NewCardBean. A screen reading it gets a
 * card number, a balance and a score for each side.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * /Card/queryCard: the physical card queried (new_card) and the user's main card (old_card).
 */
public class TransCardInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private NewCardBean new_card;
        private OldCardBean old_card;

        public NewCardBean getNew_card() {
            return new_card;
        }

        public void setNew_card(NewCardBean new_card) {
            this.new_card = new_card;
        }

        public OldCardBean getOld_card() {
            return old_card;
        }

        public void setOld_card(OldCardBean old_card) {
            this.old_card = old_card;
        }

        /**
         * Both sides use this shape, and OldCardBean inherits every field and accessor, so a field
         * added here appears on both cards.
         */
        public static class NewCardBean {

            private String card_no;
            /**
             * balance is a double while amounts in the other beans are strings, so it can be used
             * in arithmetic directly but needs formatting for display, because 0.1 + 0.2 as
             * doubles gives 0.30000000000000004.
             */
            private double balance;
            /**
             * A whole number of points; as an int it reads 0 when the answer leaves it out.
             */
            private int score;

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public double getBalance() {
                return balance;
            }

            public void setBalance(double balance) {
                this.balance = balance;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Same fields as the new card.
         */
        public static class OldCardBean extends NewCardBean {
        }
    }
}
