/*
 * Holds the red-packet log response: DataBean carries two totals pairs and two lists. Each
 * grabBonus entry is a GrabBonusBean share that points back to the MyBonusBean packet it came
 * from, while myBonus lists the packets themselves. MyBonusBean is used beyond this class:
 * RedPkgDetailInfo's BonusBean extends it and SendRedPkgInfo returns one. Changing its fields
 * therefore changes those responses too.
 */
package com.evladex.ruixiang.personal.bean;

import java.util.List;

/**
 * /Redbag/logs: the red packets the user sent (myBonus) and grabbed (grabBonus), with totals.
 */
public class MyRedPkgInfo {

    /**
     * Null until set; every total and list is reached through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Totals are taken as sent, not summed from the lists here, so the price stays text and
         * the count stays an int.
         */
        private String grabBonusTotalPrice;
        private int grabBonusTotalNum;
        /**
         * The same pair, for the packets the user sent.
         */
        private String myBonusTotalPrice;
        private int myBonusTotalNum;
        /**
         * Either list is null when its key is absent, so check for null before reading its size.
         */
        private List<GrabBonusBean> grabBonus;
        private List<MyBonusBean> myBonus;

        public String getGrabBonusTotalPrice() {
            return grabBonusTotalPrice;
        }

        public void setGrabBonusTotalPrice(String grabBonusTotalPrice) {
            this.grabBonusTotalPrice = grabBonusTotalPrice;
        }

        public int getGrabBonusTotalNum() {
            return grabBonusTotalNum;
        }

        public void setGrabBonusTotalNum(int grabBonusTotalNum) {
            this.grabBonusTotalNum = grabBonusTotalNum;
        }

        public String getMyBonusTotalPrice() {
            return myBonusTotalPrice;
        }

        public void setMyBonusTotalPrice(String myBonusTotalPrice) {
            this.myBonusTotalPrice = myBonusTotalPrice;
        }

        public int getMyBonusTotalNum() {
            return myBonusTotalNum;
        }

        public void setMyBonusTotalNum(int myBonusTotalNum) {
            this.myBonusTotalNum = myBonusTotalNum;
        }

        public List<GrabBonusBean> getGrabBonus() {
            return grabBonus;
        }

        public void setGrabBonus(List<GrabBonusBean> grabBonus) {
            this.grabBonus = grabBonus;
        }

        public List<MyBonusBean> getMyBonus() {
            return myBonus;
        }

        public void setMyBonus(List<MyBonusBean> myBonus) {
            this.myBonus = myBonus;
        }

        /**
         * A share the user grabbed; bonus is the red packet it came from.
         */
        public static class GrabBonusBean {

            /**
             * price is the user's own share; the whole packet's amount is bonus.getTotal_price().
             */
            private String price;
            private String create_time;
            /**
             * Nests a full MyBonusBean, so the sender's vip and the packet's order_no can be
             * reached from a grabbed share.
             */
            private MyBonusBean bonus;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public MyBonusBean getBonus() {
                return bonus;
            }

            public void setBonus(MyBonusBean bonus) {
                this.bonus = bonus;
            }
        }

        /**
         * A red packet: its order number (the key that opens it), amount and sender.
         */
        public static class MyBonusBean {

            /**
             * Held as a String, so compare it with equals, not ==.
             */
            private String order_no;
            /**
             * Stored as text, so any arithmetic on it needs parsing first.
             */
            private String total_price;
            private String create_time;
            /**
             * The sender, as a SimpleVipInfo with name, avatar and score.
             */
            private SimpleVipInfo vip;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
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

            public SimpleVipInfo getVip() {
                return vip;
            }

            public void setVip(SimpleVipInfo vip) {
                this.vip = vip;
            }
        }
    }
}
