/*
 * Extends MessageEvent with an optional AddressRsp.DataBean. The one-argument constructor leaves
 * it null, so handlers must null-check getDataBean().
 */
package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.base.MessageEvent;

public class LocationEvent extends MessageEvent {
    private AddressRsp.DataBean dataBean;

    public LocationEvent(int what) {
        super(what);
    }

    public LocationEvent(int what, AddressRsp.DataBean dataBean) {
        super(what);
        this.dataBean = dataBean;
    }

    public AddressRsp.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(AddressRsp.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
