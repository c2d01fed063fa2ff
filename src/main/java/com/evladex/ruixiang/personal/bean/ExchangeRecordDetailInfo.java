/*
 * Wraps the order detail response, whose scoreOrder key holds a ScoreOrderBean. That bean inherits
 * every list-row field from ExchangeRecordInfo and adds the detail fields, so code that binds a
 * list row can also take a detail bean.
 */
package com.evladex.ruixiang.personal.bean;

/**
 * Detail of one score-mall order: the list row's fields plus time, address and contact.
 */
public class ExchangeRecordDetailInfo {

    private ScoreOrderBean scoreOrder;

    public ScoreOrderBean getScoreOrder() {
        return scoreOrder;
    }

    public void setScoreOrder(ScoreOrderBean scoreOrder) {
        this.scoreOrder = scoreOrder;
    }

    /**
     * Through the parent, the keys id, type, order_no and the rest bind here as well, so a field
     * added to ExchangeRecordInfo also shows up in the detail.
     */
    public static class ScoreOrderBean extends ExchangeRecordInfo {

        /**
         * Times stay as the server's strings; no date parsing happens here.
         */
        private String create_time;
        /**
         * The delivery address, or the store's address for a pickup.
         */
        private String address;
        /**
         * name and mobile belong to the contact; both are null when their keys are absent.
         */
        private String name;
        private String delivery_time;
        private String mobile;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public void setDelivery_time(String delivery_time) {
            this.delivery_time = delivery_time;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
