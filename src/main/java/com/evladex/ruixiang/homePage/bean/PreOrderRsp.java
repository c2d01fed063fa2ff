package com.evladex.ruixiang.homePage.bean;

/**
 * Business order created before payment.
 */
public class PreOrderRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Id of the business order; EvCard orders send it as oid.
     */
    public static class DataBean {

        private String id;
        private String oid;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
