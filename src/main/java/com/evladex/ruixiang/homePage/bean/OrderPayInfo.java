/*
 * Models a JSON reply with msg, code and a data payload as plain mutable beans that hold no logic,
 * so every value read back is exactly what a deserializer or setter stored. DataBean carries fee
 * amounts plus their messages, type codes and values for two parallel field groups prefixed hj_
 * and sl_. It also holds a few int switches, two list-related fields and a nested MinisetBean of
 * int settings. Field names match the JSON keys, underscores included, so renaming a field or its
 * accessors changes which key gets bound.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

public class OrderPayInfo {

    private String msg;
    /**
     * code is an int here, so an absent key leaves it 0 and a caller cannot tell a missing code
     * from a literal 0.
     */
    private int code;
    /**
     * Stays null when the reply has no data object, so check it before calling any DataBean
     * getter.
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

    /**
     * Amounts use mixed types: fee, blkfee and hj_price are Strings, while hj_fee, sl_fee, their
     * _val partners and sl_price are doubles. Code doing arithmetic or comparisons across them
     * must parse the String ones first.
     */
    public static class DataBean {

        private String fee;
        private String blkfee;
        /**
         * hj_fee and sl_fee each come with a _msg, _type and _val field in mirrored order. When a
         * field is added to one group, keep the other group in step so callers can treat both
         * alike.
         */
        private double hj_fee;
        private double sl_fee;
        private String sl_fee_msg;
        private String hj_fee_msg;
        private int sl_fee_type;
        private int hj_fee_type;
        private double hj_fee_val;
        private double sl_fee_val;
        private String hj_price;
        /**
         * Kept as an int rather than a boolean, so it is 0 whenever the key is missing; test it
         * against a value, not for truthiness.
         */
        private int pay_without_password;
        /**
         * showquan and noquan are plain int switches that read 0 when absent, the same as an
         * explicit 0 from the server.
         */
        private int showquan;
        private int noquan;
        /**
         * Typed Object so any JSON value under this key can be bound. Check its runtime type
         * before casting, unlike quanArrNew below, which is already a typed list of strings.
         */
        private Object quanArr;
        private MinisetBean miniset;
        private double sl_price;
        /**
         * Null when the key is absent, so guard before iterating.
         */
        private List<String> quanArrNew;


        public int getPay_without_password() {
            return pay_without_password;
        }

        public void setPay_without_password(int pay_without_password) {
            this.pay_without_password = pay_without_password;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getBlkfee() {
            return blkfee;
        }

        public void setBlkfee(String blkfee) {
            this.blkfee = blkfee;
        }

        public double getSl_fee() {
            return sl_fee;
        }

        public void setSl_fee(double sl_fee) {
            this.sl_fee = sl_fee;
        }

        public double getHj_fee() {
            return hj_fee;
        }

        public void setHj_fee(double hj_fee) {
            this.hj_fee = hj_fee;
        }

        public String getSl_fee_msg() {
            return sl_fee_msg;
        }

        public void setSl_fee_msg(String sl_fee_msg) {
            this.sl_fee_msg = sl_fee_msg;
        }

        public String getHj_fee_msg() {
            return hj_fee_msg;
        }

        public void setHj_fee_msg(String hj_fee_msg) {
            this.hj_fee_msg = hj_fee_msg;
        }

        public int getSl_fee_type() {
            return sl_fee_type;
        }

        public void setSl_fee_type(int sl_fee_type) {
            this.sl_fee_type = sl_fee_type;
        }

        public int getHj_fee_type() {
            return hj_fee_type;
        }

        public void setHj_fee_type(int hj_fee_type) {
            this.hj_fee_type = hj_fee_type;
        }

        public double getHj_fee_val() {
            return hj_fee_val;
        }

        public void setHj_fee_val(double hj_fee_val) {
            this.hj_fee_val = hj_fee_val;
        }

        public double getSl_fee_val() {
            return sl_fee_val;
        }

        public void setSl_fee_val(double sl_fee_val) {
            this.sl_fee_val = sl_fee_val;
        }

        public String getHj_price() {
            return hj_price;
        }

        public void setHj_price(String hj_price) {
            this.hj_price = hj_price;
        }

        public double getSl_price() {
            return sl_price;
        }

        public void setSl_price(double sl_price) {
            this.sl_price = sl_price;
        }

        public int getShowquan() {
            return showquan;
        }

        public void setShowquan(int showquan) {
            this.showquan = showquan;
        }

        public int getNoquan() {
            return noquan;
        }

        public void setNoquan(int noquan) {
            this.noquan = noquan;
        }

        public Object getQuanArr() {
            return quanArr;
        }

        public void setQuanArr(Object quanArr) {
            this.quanArr = quanArr;
        }

        public MinisetBean getMiniset() {
            return miniset;
        }

        public void setMiniset(MinisetBean miniset) {
            this.miniset = miniset;
        }

        public List<String> getQuanArrNew() {
            return quanArrNew;
        }

        public void setQuanArrNew(List<String> quanArrNew) {
            this.quanArrNew = quanArrNew;
        }

        /**
         * A flat set of int fields, one per JSON key, plus id and the String maxIncrementId. Every
         * int reads 0 when its key is missing, so a 0 does not show whether the server sent the
         * field.
         */
        public static class MinisetBean {

            private int id;
            private int redbag;
            private int maoyan;
            private int lbad;
            private int gasoline;
            private int lifepay;
            private int gasolinehj;
            private int evcard;
            private int videopay;
            private int cddhj;
            private int wemhj;
            private int wemtest;
            private int rxdgg;
            private int telcharge;
            /**
             * A String although every neighbour is an int, so compare it as text or parse it
             * explicitly before any numeric use.
             */
            private String maxIncrementId;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getRxdgg() {
                return rxdgg;
            }

            public void setRxdgg(int rxdgg) {
                this.rxdgg = rxdgg;
            }

            public int getTelcharge() {
                return telcharge;
            }

            public void setTelcharge(int telcharge) {
                this.telcharge = telcharge;
            }

            public int getRedbag() {
                return redbag;
            }

            public void setRedbag(int redbag) {
                this.redbag = redbag;
            }

            public int getMaoyan() {
                return maoyan;
            }

            public void setMaoyan(int maoyan) {
                this.maoyan = maoyan;
            }

            public int getLbad() {
                return lbad;
            }

            public void setLbad(int lbad) {
                this.lbad = lbad;
            }

            public int getGasoline() {
                return gasoline;
            }

            public void setGasoline(int gasoline) {
                this.gasoline = gasoline;
            }

            public int getLifepay() {
                return lifepay;
            }

            public void setLifepay(int lifepay) {
                this.lifepay = lifepay;
            }

            public int getVideopay() {
                return videopay;
            }

            public void setVideopay(int videopay) {
                this.videopay = videopay;
            }

            public int getCddhj() {
                return cddhj;
            }

            public void setCddhj(int cddhj) {
                this.cddhj = cddhj;
            }

            public int getWemhj() {
                return wemhj;
            }

            public void setWemhj(int wemhj) {
                this.wemhj = wemhj;
            }

            public int getWemtest() {
                return wemtest;
            }

            public void setWemtest(int wemtest) {
                this.wemtest = wemtest;
            }

            public String getMaxIncrementId() {
                return maxIncrementId;
            }

            public void setMaxIncrementId(String maxIncrementId) {
                this.maxIncrementId = maxIncrementId;
            }

            public int getGasolinehj() {
                return gasolinehj;
            }

            public void setGasolinehj(int gasolinehj) {
                this.gasolinehj = gasolinehj;
            }

            public int getEvcard() {
                return evcard;
            }

            public void setEvcard(int evcard) {
                this.evcard = evcard;
            }
        }
    }
}
