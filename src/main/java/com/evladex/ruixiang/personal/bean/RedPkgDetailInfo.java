/*
 * Holds one red packet's detail response: DataBean carries flags about the packet and the user,
 * the grab totals, the packet itself as BonusBean, and the user's own share as BonusDetailBean.
 * BonusBean extends MyRedPkgInfo's MyBonusBean, so it also has order_no, total_price, create_time
 * and the sender's vip. On top of those it adds the share count, the message and a list of
 * BonusDetailBeanX entries, one per grab. Because isNone is 0 only when the packet exists, check
 * it before reading the other fields.
 */
package com.evladex.ruixiang.personal.bean;

import java.util.List;

/**
 * /Redbag/log: one red packet, how much of it is grabbed, and who grabbed what.
 */
public class RedPkgDetailInfo {

    /**
     * Null until set; every flag and nested bean is reached through it.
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
         * 0 when the red packet exists.
         */
        private int isNone;
        /**
         * 1 when the user sent it.
         */
        private int ismine;
        /**
         * 1 still open, 2 expired and refunded.
         */
        private int endStatus;
        /**
         * The count of shares taken; together with bonus.getNum() it gives what is left, for
         * example num 5 and grabNum 3 leave 2 shares.
         */
        private int grabNum;
        /**
         * The grabbed sum as text; to subtract it from bonus.getTotal_price(), parse both first,
         * for example 10.00 minus 6.50 leaves 3.50.
         */
        private String grabPrice;
        /**
         * A nested packet; null if the key is absent.
         */
        private BonusBean bonus;
        /**
         * The user's own share, null when none.
         */
        private BonusDetailBean bonusDetail;

        public int getIsNone() {
            return isNone;
        }

        public void setIsNone(int isNone) {
            this.isNone = isNone;
        }

        public int getIsmine() {
            return ismine;
        }

        public void setIsmine(int ismine) {
            this.ismine = ismine;
        }

        public int getEndStatus() {
            return endStatus;
        }

        public void setEndStatus(int endStatus) {
            this.endStatus = endStatus;
        }

        public int getGrabNum() {
            return grabNum;
        }

        public void setGrabNum(int grabNum) {
            this.grabNum = grabNum;
        }

        public String getGrabPrice() {
            return grabPrice;
        }

        public void setGrabPrice(String grabPrice) {
            this.grabPrice = grabPrice;
        }

        public BonusBean getBonus() {
            return bonus;
        }

        public void setBonus(BonusBean bonus) {
            this.bonus = bonus;
        }

        public BonusDetailBean getBonusDetail() {
            return bonusDetail;
        }

        public void setBonusDetail(BonusDetailBean bonusDetail) {
            this.bonusDetail = bonusDetail;
        }

        /**
         * The red packet of the list screen, with its share count, message and grabbed shares.
         */
        public static class BonusBean extends MyRedPkgInfo.DataBean.MyBonusBean {

            /**
             * The total number of shares; as an int it reads 0 when missing.
             */
            private int num;
            private String message;
            /**
             * One entry per grabbed share, kept in the server's order.
             */
            private List<BonusDetailBeanX> bonus_detail;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public List<BonusDetailBeanX> getBonus_detail() {
                return bonus_detail;
            }

            public void setBonus_detail(List<BonusDetailBeanX> bonus_detail) {
                this.bonus_detail = bonus_detail;
            }

            /**
             * One grabbed share with its grabber, time and amount; unlike BonusDetailBean, it says
             * who took the share.
             */
            public static class BonusDetailBeanX {

                /**
                 * Here vip is the grabber, not the sender.
                 */
                private SimpleVipInfo vip;
                private String create_time;
                private String price;
                /**
                 * 1 for the largest share (最佳手气).
                 */
                private int islucky;

                public SimpleVipInfo getVip() {
                    return vip;
                }

                public void setVip(SimpleVipInfo vip) {
                    this.vip = vip;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public int getIslucky() {
                    return islucky;
                }

                public void setIslucky(int islucky) {
                    this.islucky = islucky;
                }
            }
        }

        /**
         * Carries only an amount; because the enclosing bonusDetail can be null, call
         * getBonusDetail() and check it before getPrice().
         */
        public static class BonusDetailBean {

            private String price;

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
