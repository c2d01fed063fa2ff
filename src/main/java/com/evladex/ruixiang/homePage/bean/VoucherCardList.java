/*
 * Wraps the user's voucher cards as a list of small records, each with an id, a card number, a
 * type code and two int flags. The class only stores what it is given, so filtering out removed
 * cards or empty balances is left to whoever reads the flags.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Voucher cards of the user.
 */
public class VoucherCardList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One voucher card; type 1 to 7, iszero 0 while a balance is left, is_del 0 unless removed.
     */
    public static class DataBean {

        private int id;
        private int is_del;
        /**
         * The card number is text, so leading zeros survive.
         */
        private String no;
        private int type;
        private int iszero;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIszero() {
            return iszero;
        }

        public void setIszero(int iszero) {
            this.iszero = iszero;
        }
    }
}
