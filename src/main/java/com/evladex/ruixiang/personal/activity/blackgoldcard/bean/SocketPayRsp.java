/*
 * Holds the reply to the bill-generation request as a msg/code/data envelope. DataBean carries the
 * totals as strings, a netpay_id, three int flags and a list of line entries. Its netpay_id has
 * the same name as the field that NetPayReq, PayNoPwdReq and PayPwdReq send in their Content,
 * which is how the code pairs a reply with those requests. The class only stores values: it
 * converts and checks nothing.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import java.util.List;

/**
 * 生成账单返回的字段
 */
public class SocketPayRsp {

    private String msg;
    /**
     * Holds the status code as an int, so it reads 0 when it has not been set.
     */
    private int code;
    /**
     * Null until setData is called. Callers reading totals or list through getData must allow for
     * that.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each total is kept as a String, so any arithmetic or comparison needs parsing first; a
         * non-numeric value would fail only at that point, not here.
         */
        private String hj_total;
        private String sl_total;
        private String wx_total;
        private String th_total;
        private String jc_total;
        private String price_total;
        /**
         * A string id with the same name as the netpay_id field in the Content of the Netpay
         * requests.
         */
        private String netpay_id;
        private String main_total;
        /**
         * The is_card, is_pass and is_code flags are ints, not booleans, so callers compare them
         * against numbers; each defaults to 0 when not set.
         */
        private int is_card;

        private int is_pass;
        private int is_code;
        /**
         * Stays null until setList is called, so code that loops over it must check for null.
         */
        private List<ListBean> list;

        public int getIs_code() {
            return is_code;
        }

        public void setIs_code(int is_code) {
            this.is_code = is_code;
        }

        public int getIs_card() {
            return is_card;
        }

        public void setIs_card(int is_card) {
            this.is_card = is_card;
        }

        public int getIs_pass() {
            return is_pass;
        }

        public void setIs_pass(int is_pass) {
            this.is_pass = is_pass;
        }

        public String getHj_total() {
            return hj_total;
        }

        public void setHj_total(String hj_total) {
            this.hj_total = hj_total;
        }

        public String getSl_total() {
            return sl_total;
        }

        public void setSl_total(String sl_total) {
            this.sl_total = sl_total;
        }

        public String getWx_total() {
            return wx_total;
        }

        public void setWx_total(String wx_total) {
            this.wx_total = wx_total;
        }

        public String getTh_total() {
            return th_total;
        }

        public void setTh_total(String th_total) {
            this.th_total = th_total;
        }

        public String getJc_total() {
            return jc_total;
        }

        public void setJc_total(String jc_total) {
            this.jc_total = jc_total;
        }

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getNetpay_id() {
            return netpay_id;
        }

        public void setNetpay_id(String netpay_id) {
            this.netpay_id = netpay_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public String getMain_total() {
            return main_total;
        }

        public void setMain_total(String main_total) {
            this.main_total = main_total;
        }

        /**
         * Describes one entry of list. Its types are mixed: son_price is an int, order_no is a
         * long and out_order_no is a String, so the two order numbers cannot be compared without
         * converting one.
         */
        public static class ListBean {
            private int type;
            private String card_no;
            /**
             * An int, so it holds whole numbers only and reads 0 when not set.
             */
            private int son_price;
            private String vip_id;
            private String netpay_order_id;
            /**
             * A long, unlike the String netpay_order_id and out_order_no beside it.
             */
            private long order_no;
            private String out_order_no;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public int getSon_price() {
                return son_price;
            }

            public void setSon_price(int son_price) {
                this.son_price = son_price;
            }

            public String getVip_id() {
                return vip_id;
            }

            public void setVip_id(String vip_id) {
                this.vip_id = vip_id;
            }

            public String getNetpay_order_id() {
                return netpay_order_id;
            }

            public void setNetpay_order_id(String netpay_order_id) {
                this.netpay_order_id = netpay_order_id;
            }

            public long getOrder_no() {
                return order_no;
            }

            public void setOrder_no(long order_no) {
                this.order_no = order_no;
            }

            public String getOut_order_no() {
                return out_order_no;
            }

            public void setOut_order_no(String out_order_no) {
                this.out_order_no = out_order_no;
            }
        }
    }
}
