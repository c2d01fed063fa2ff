/*
 * Wraps the car wash coupons the user holds, each with an id, listpic, title, a code string and an
 * int status. The class stores values only; deciding which coupons are still usable is left to the
 * reader of status.
 */
package com.evladex.ruixiang.homePage.bean.che;

import java.util.List;

/**
 * Car wash coupons of the user.
 */
public class CheMineRsp {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One coupon of the user; status 1 unused, 2 used; no is the code shown to the shop.
     */
    public static class DataBean {

        private int id;
        private String listpic;
        private String title;
        private String no;
        /**
         * An int left at 0 when never set, which matches neither 1 nor 2, so readers need a branch
         * for that case.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getListpic() {
            return listpic;
        }

        public void setListpic(String listpic) {
            this.listpic = listpic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
