/*
 * Holds the user's coupons in three lists, unused, used and expired, each with its own count, plus
 * a total. The three lists share the UnUsedCouponBean shape, which pairs an id and validity dates
 * with a CouponBatchBean. In that batch, type decides which term fields apply. Nothing here
 * derives the counts from the lists or checks them against each other.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import java.util.List;

/**
 * /Coupon/index: the user's coupons, unused, used and expired, with a count of each.
 */
public class CouponListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * totalNum and the three counts are separate ints as received. Nothing checks that
         * totalNum equals usedNum + unUsedNum + overdueNum (for example 5 = 2 + 3 + 0), or that a
         * count matches its list's size.
         */
        private int totalNum;
        private int usedNum;
        private int unUsedNum;
        private int overdueNum;
        /**
         * Each list stays null until set, apart from its count; a count of 0 beside a null list
         * can occur, so test the list itself.
         */
        private List<UnUsedCouponBean> unUsedCoupon;
        private List<UnUsedCouponBean> usedCoupon;
        private List<UnUsedCouponBean> overdueCoupon;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(int usedNum) {
            this.usedNum = usedNum;
        }

        public int getUnUsedNum() {
            return unUsedNum;
        }

        public void setUnUsedNum(int unUsedNum) {
            this.unUsedNum = unUsedNum;
        }

        public int getOverdueNum() {
            return overdueNum;
        }

        public void setOverdueNum(int overdueNum) {
            this.overdueNum = overdueNum;
        }

        public List<UnUsedCouponBean> getUnUsedCoupon() {
            return unUsedCoupon;
        }

        public void setUnUsedCoupon(List<UnUsedCouponBean> unUsedCoupon) {
            this.unUsedCoupon = unUsedCoupon;
        }

        public List<UnUsedCouponBean> getUsedCoupon() {
            return usedCoupon;
        }

        public void setUsedCoupon(List<UnUsedCouponBean> usedCoupon) {
            this.usedCoupon = usedCoupon;
        }

        public List<UnUsedCouponBean> getOverdueCoupon() {
            return overdueCoupon;
        }

        public void setOverdueCoupon(List<UnUsedCouponBean> overdueCoupon) {
            this.overdueCoupon = overdueCoupon;
        }

        /**
         * One coupon; all three lists hold this shape.
         */
        public static class UnUsedCouponBean {

            private int id;
            /**
             * Validity dates are kept as the text received; telling whether a coupon is still
             * valid means parsing them, and nothing here does.
             */
            private String begin_time;
            private String end_time;
            /**
             * Null until set; read its type before choosing which term fields to show.
             */
            private CouponBatchBean coupon_batch;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public CouponBatchBean getCoupon_batch() {
                return coupon_batch;
            }

            public void setCoupon_batch(CouponBatchBean coupon_batch) {
                this.coupon_batch = coupon_batch;
            }

            /**
             * The kind of coupon the batch issues and its terms.
             */
            public static class CouponBatchBean {

                /**
                 * 1 团购, 2 满减 (reduce_cost off from least_cost), 3 折扣 (discount %), 4 兑换
                 * (gift), 5 优惠 (default_detail).
                 */
                private int type;
                /**
                 * Term fields that the batch's type does not use may still be set or be null; only
                 * type decides which one to read.
                 */
                private String deal_detail;
                /**
                 * Money terms are strings; for type 2, least_cost 100 and reduce_cost 20 mean 20
                 * off a spend of at least 100.
                 */
                private String reduce_cost;
                private String least_cost;
                /**
                 * Kept as text; nothing here turns it into a number.
                 */
                private String discount;
                private String gift;
                private String default_detail;
                /**
                 * Title and description are plain text used by every type, unlike the term fields
                 * above.
                 */
                private String title;
                private String description;

                public int getType() {
                    return type;
                }

                /**
                 * A value outside 1 to 5 is stored unchanged, so code that switches on type needs
                 * a default branch.
                 */
                public void setType(int type) {
                    this.type = type;
                }

                public String getDeal_detail() {
                    return deal_detail;
                }

                public void setDeal_detail(String deal_detail) {
                    this.deal_detail = deal_detail;
                }

                public String getReduce_cost() {
                    return reduce_cost;
                }

                public void setReduce_cost(String reduce_cost) {
                    this.reduce_cost = reduce_cost;
                }

                public String getLeast_cost() {
                    return least_cost;
                }

                public void setLeast_cost(String least_cost) {
                    this.least_cost = least_cost;
                }

                public String getDiscount() {
                    return discount;
                }

                public void setDiscount(String discount) {
                    this.discount = discount;
                }

                public String getGift() {
                    return gift;
                }

                public void setGift(String gift) {
                    this.gift = gift;
                }

                public String getDefault_detail() {
                    return default_detail;
                }

                public void setDefault_detail(String default_detail) {
                    this.default_detail = default_detail;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }
        }
    }
}
