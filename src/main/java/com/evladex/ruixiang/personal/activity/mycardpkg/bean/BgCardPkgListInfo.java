package com.evladex.ruixiang.personal.activity.mycardpkg.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;

import java.util.List;

/**
 * /BlackCard/cardList: the user's black-gold cards.
 */
public class BgCardPkgListInfo extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A card row; the same card fields as a 商联卡 in the card package.
     */
    public static class DataBean extends BizCardPkgInfo {
    }
}
