/*
 * Keeps the hot search words as a plain list of strings under data, with no code or msg field.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import java.util.List;

/**
 * /ScoreMall/goodsSearchForm: the hot search words.
 */
public class HotSearchPo {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
