package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import com.evladex.ruixiang.personal.bean.SimpleVipInfo;

/**
 * /Score/exchangeInfo: the user's score and how many points make one unit.
 */
public class ScoreExchangeBalancePO extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private SimpleVipInfo vip;
        /**
         * Points per unit; 0 or -1 keeps the screen's own text.
         */
        private int proportion;

        public SimpleVipInfo getVip() {
            return vip;
        }

        public void setVip(SimpleVipInfo vip) {
            this.vip = vip;
        }

        public int getProportion() {
            return proportion;
        }

        public void setProportion(int proportion) {
            this.proportion = proportion;
        }
    }
}
