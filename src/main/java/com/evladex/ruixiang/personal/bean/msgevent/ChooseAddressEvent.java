/*
 * Carries a chosen address through the event bus as a MessageEvent tagged with a what code. Each
 * constructor fills only one of the two payloads, so the getter for the other payload returns
 * null.
 */
package com.evladex.ruixiang.personal.bean.msgevent;

import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.AddressInfo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ShopPO;

public class ChooseAddressEvent extends MessageEvent {

    private ShopPO.DataBean.AgentBean agentBean;

    private AddressInfo addressInfo;


    public ChooseAddressEvent(ShopPO.DataBean.AgentBean message,int what) {
        super(what);
        this.agentBean = message;
    }

    public ChooseAddressEvent(AddressInfo message, int what) {
        super(what);

        this.addressInfo = message;
    }

    public ShopPO.DataBean.AgentBean getAgentBean() {
        return agentBean;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }
}
