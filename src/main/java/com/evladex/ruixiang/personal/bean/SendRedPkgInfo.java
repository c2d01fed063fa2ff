package com.evladex.ruixiang.personal.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * /Redbag/award: the red packet just sent; its order number is what the share passes on.
 */
public class SendRedPkgInfo extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private MyRedPkgInfo.DataBean.MyBonusBean bonus;

        public MyRedPkgInfo.DataBean.MyBonusBean getBonus() {
            return bonus;
        }

        public void setBonus(MyRedPkgInfo.DataBean.MyBonusBean bonus) {
            this.bonus = bonus;
        }
    }
}
