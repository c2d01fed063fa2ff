package com.evladex.ruixiang.homePage.bean;

/**
 * The PetroChina card bound by the user, if any.
 */
public class BindedPetroCardInfo {

    private BindedCardInfo.DataBean.ListBean data;

    public BindedCardInfo.DataBean.ListBean getData() {
        return data;
    }

    public void setData(BindedCardInfo.DataBean.ListBean data) {
        this.data = data;
    }
}
