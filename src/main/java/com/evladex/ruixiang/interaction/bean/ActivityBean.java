/*
 * Wraps one activity in the same DataBean shape the activity list uses.
 */
package com.evladex.ruixiang.interaction.bean;

/**
 * /Activity/getActivityInfo: one activity.
 */
public class ActivityBean {

    private ActivityListBean.DataBean data;

    public ActivityListBean.DataBean getData() {
        return data;
    }

    public void setData(ActivityListBean.DataBean data) {
        this.data = data;
    }
}
