package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

/**
 * /ScoreMall/orderForm: the freight, in points, for sending goods to the chosen address.
 */
public class ScoreOrderInfoPo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int freight;

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }
    }
}
