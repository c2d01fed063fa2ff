/*
 * Models a socket reply with code, msg, vip_id and a data payload. DataBean holds compay_id, three
 * int flags, several totals kept as Strings and a list of ListBean entries, one per sub-order. All
 * are passive beans bound by key name, so declaration order does not matter, and ListBean's fields
 * declared after its accessors bind the same way. compay_id and vip_id use the same key names as
 * in the request beans of this package.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

public class SocketRsp {

    /**
     * A String here, unlike the int code of the other reply bean, so compare it with equals
     * against text rather than as a number.
     */
    private String code;
    private DataBean data;
    private String msg;
    /**
     * Separate from the vip_id inside each ListBean; a reply can carry a top-level value and a
     * per-entry value independently.
     */
    private int vip_id;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getVip_id() {
        return vip_id;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String compay_id;
        /**
         * is_card, is_code and is_pass are int flags that read 0 when absent, the same as an
         * explicit 0.
         */
        private int is_card;
        private int is_code;
        private int is_pass;
        /**
         * All totals are Strings kept exactly as received, so a value such as "12.50" stays that
         * text. Summing or comparing them needs parsing first.
         */
        private String hj_total;
        private String sl_total;
        private String wx_total;
        private String th_total;
        private String jc_total;
        private String main_total;
        private String price_total;//总价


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

        public String getPrice_total() {
            return price_total;
        }

        public void setPrice_total(String price_total) {
            this.price_total = price_total;
        }

        public String getCompay_id() {
            return compay_id;
        }

        public void setCompay_id(String compay_id) {
            this.compay_id = compay_id;
        }



        /**
         * Declared apart from the other fields but bound the same way; it is null when the reply
         * omits the key, so guard before iterating.
         */
        private List<ListBean> list;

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

        public String getJc_total() {
            return jc_total;
        }

        public void setJc_total(String jc_total) {
            this.jc_total = jc_total;
        }

        /**
         * son_price is an int while DataBean's totals are Strings, so comparing a sub-order amount
         * with a total needs a conversion on one side.
         */
        public static class ListBean {
            /*
            * son_price	int	子单金额
vip_id	int	用户ID
compay_order_id	string	总单的订单号
order_no	long	子单订单号
out_order_no	string	子单流水号
card_no	string	卡号
type	int	1是影院，2是ykt
            *
            * */
            private int son_price;

            public int getSon_price() {
                return son_price;
            }

            public void setSon_price(int son_price) {
                this.son_price = son_price;
            }

            public int getVip_id() {
                return vip_id;
            }

            public void setVip_id(int vip_id) {
                this.vip_id = vip_id;
            }

            public String getCompay_order_id() {
                return compay_order_id;
            }

            public void setCompay_order_id(String compay_order_id) {
                this.compay_order_id = compay_order_id;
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

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            private int vip_id;
            private String compay_order_id;
            /**
             * order_no is a long, so sub-order numbers beyond the int range still fit, while
             * out_order_no and card_no stay text. type is an int that reads 0 when absent, outside
             * both values listed above.
             */
            private long order_no;
            private String out_order_no;
            private String card_no;
            private int type;

        }

    }
}
