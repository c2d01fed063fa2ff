/*
 * Wraps one news item or dynamic in the dynamic list's DataBean, which adds reads, date and body
 * to NewsBean's fields.
 */
package com.evladex.ruixiang.interaction.bean;

/**
 * /Hd/newsDetail: one news item or dynamic.
 */
public class DynamicBean {

    private DynamicListBean.DataBean data;

    public DynamicListBean.DataBean getData() {
        return data;
    }

    public void setData(DynamicListBean.DataBean data) {
        this.data = data;
    }
}
