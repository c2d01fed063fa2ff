/*
 * Maps the bound mobile list reply. The numbers sit under data.list, each in a ListBean that holds
 * one string.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.List;

/**
 * Mobile numbers bound by the user.
 */
public class MobileBindListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * A bound mobile number.
         */
        public static class ListBean {

            /**
             * A string, so the number keeps its digits exactly as sent.
             */
            private String mobile;

            /**
             * The no-argument constructor lets the JSON mapper create an entry before it calls
             * setMobile.
             */
            public ListBean() {
            }

            /**
             * Builds an entry straight from a number, for lists put together in code rather than
             * parsed.
             */
            public ListBean(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
