/*
 * Holds the nearby-store response as nested beans: ShopPO wraps a DataBean, whose agent list holds
 * one AgentBean per store. Readers go from getData to getAgent to each store's fields, and each
 * level stays null until its setter runs. AgentBean is the only level that is Serializable, so a
 * single store can be handed on by itself without its wrapper.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import java.io.Serializable;
import java.util.List;

/**
 * /ScoreMall/getAgentByMap: the stores near a place where goods can be picked up.
 */
public class ShopPO {

    /**
     * Null until setData runs; the store list is reached only through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept in the order the response gives; null when the key is missing.
         */
        private List<AgentBean> agent;

        public List<AgentBean> getAgent() {
            return agent;
        }

        public void setAgent(List<AgentBean> agent) {
            this.agent = agent;
        }

        /**
         * A store. Serializable: it goes out as the "agent_bean" extra.
         */
        public static class AgentBean implements Serializable {

            /**
             * An int, so a missing id reads as 0.
             */
            private int id;
            private String name;
            private String address;
            /**
             * Kilometres from the user.
             */
            private String distance;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            /**
             * Returned as text, so sorting or comparing stores by distance needs the value parsed
             * first.
             */
            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
