/*
 * Holds an order response as three nested beans: the outer envelope carries msg, an int code and a
 * DataBean; DataBean carries an oid string, a double price and a MinisetBean; MinisetBean carries
 * twelve int fields. Every class is plain private fields with one getter and one setter each and
 * no validation or logic, so whatever a caller or binder sets is returned unchanged.
 */
package com.evladex.ruixiang.homePage.bean.che;

public class CheOrderRsp {

    private String msg;
    private int code;
    /**
     * Null until setData is called, so getData().getOid() needs a null check first; code and msg
     * are set independently of it.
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
     * Payload of the response; both reference fields start null and price starts at 0.0 when never
     * set, so an unset price reads as zero.
     */
    public static class DataBean {

        /**
         * Null when never set, so reading any MinisetBean value through getMiniset() needs a null
         * check first.
         */
        private MinisetBean miniset;
        private String oid;
        /**
         * A double, so sums can carry binary rounding: 0.1 plus 0.2 gives 0.30000000000000004,
         * which matters if the value is compared or shown unformatted.
         */
        private double price;

        public MinisetBean getMiniset() {
            return miniset;
        }

        public void setMiniset(MinisetBean miniset) {
            this.miniset = miniset;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        /**
         * Twelve int fields with no behaviour; an int never set stays 0, so a caller cannot tell
         * an absent value from an explicit 0.
         */
        public static class MinisetBean {

            private int id;
            private int rxdgg;
            private int telcharge;
            private int redbag;
            private int maoyan;
            private int lbad;
            private int gasoline;
            private int lifepay;
            private int videopay;
            private int cddhj;
            private int wemhj;
            private int wemtest;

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
        }
    }
}
