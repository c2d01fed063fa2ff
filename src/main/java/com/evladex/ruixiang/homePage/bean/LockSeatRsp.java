package com.evladex.ruixiang.homePage.bean;

/**
 * Reply to a seat lock.
 */
public class LockSeatRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * id of the film order that holds the locked seats.
     */
    public static class DataBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
