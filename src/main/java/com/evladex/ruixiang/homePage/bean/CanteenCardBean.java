/*
 * Maps the reply to a canteen card binding, with the id of the new card nested under data.
 */
package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * Reply to binding a canteen card.
 */
public class CanteenCardBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when the key is absent rather than null.
         */
        private int canteenCardId;

        public int getCanteenCardId() {
            return canteenCardId;
        }

        public void setCanteenCardId(int canteenCardId) {
            this.canteenCardId = canteenCardId;
        }
    }
}
