package com.evladex.ruixiang.personal.bean;

/**
 * The store (agent) a card payment was made at.
 */
public class ShopAgentInfo {

    private String name;
    private String agent_no;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAgent_no() {
        return agent_no;
    }

    public void setAgent_no(String agent_no) {
        this.agent_no = agent_no;
    }
}
