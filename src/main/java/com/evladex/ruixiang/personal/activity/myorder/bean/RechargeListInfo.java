package com.evladex.ruixiang.personal.activity.myorder.bean;

import com.evladex.ruixiang.homePage.bean.RechargeLogRsp;

import java.util.List;

/**
 * The top-up and bill orders of /Vip/rechargeOrder and its siblings.
 */
public class RechargeListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A recharge as the recharge log has it (type, oid, time, price), with its status. Types: 1 话费,
     * 2 流量, 3 中石油, 4 中石化, 5 水, 6 电, 7 燃气, 11 优酷, 12 爱奇艺, 15 共享汽车, 99 车点点.
     */
    public static class DataBean extends RechargeLogRsp.DataBean.ListBean {

        /**
         * -1 refunded.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
