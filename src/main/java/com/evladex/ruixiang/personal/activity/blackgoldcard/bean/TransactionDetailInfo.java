/*
 * Models the detail of one main-card transaction: data bundles a found flag, the order itself, and
 * the shop agent and shop that belong to a payment. PayOrderBean.type separates a shop payment
 * from a top-up, which the class comment ties to whether shop data applies. Amounts and times stay
 * as the strings the server sends.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.bean.ShopAgentInfo;

/**
 * /Card/payLog: one main-card transaction, with the shop and store for a payment.
 */
public class TransactionDetailInfo {

    /**
     * No code or msg is held, since the class does not extend BaseResponse; only data is read.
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
         * 0 when the transaction was found.
         */
        private int noOrder;
        /**
         * Read this only when noOrder is 0, following that field's rule.
         */
        private PayOrderBean payOrder;
        /**
         * Reuses the shared ShopAgentInfo type, so its fields are defined there and not in this
         * bean.
         */
        private ShopAgentInfo shopAgent;
        /**
         * Only a display name is needed for the shop, so ShopBean holds one string.
         */
        private ShopBean shop;

        public int getNoOrder() {
            return noOrder;
        }

        public void setNoOrder(int noOrder) {
            this.noOrder = noOrder;
        }

        public PayOrderBean getPayOrder() {
            return payOrder;
        }

        public void setPayOrder(PayOrderBean payOrder) {
            this.payOrder = payOrder;
        }

        public ShopAgentInfo getShopAgent() {
            return shopAgent;
        }

        public void setShopAgent(ShopAgentInfo shopAgent) {
            this.shopAgent = shopAgent;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class PayOrderBean {

            /**
             * 1 a payment at a shop, otherwise an online top-up.
             */
            private int type;
            /**
             * 0 未支付, 1 已支付, -1 已退款.
             */
            private int status;
            /**
             * The order number stays text, so long values and leading zeros survive unchanged.
             */
            private String order_no;
            /**
             * total_price is text, so any sum or comparison must parse it first; keeping it as a
             * string preserves the sent decimal form, so "12.50" keeps both places.
             */
            private String total_price;
            /**
             * Points tied to this transaction, as a whole number that defaults to 0.
             */
            private int score;
            /**
             * An unparsed time string; any sorting or formatting is left to the caller.
             */
            private String update_time;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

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

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }

        public static class ShopBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
