package com.evladex.ruixiang.personal.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;

/**
 * One month of payment records. The screen shows a header row for the month, then its records.
 */
public class LivingRecordInfo {

    private String month;
    private ArrayList<LivingPaymentInfoBean> list;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public ArrayList<LivingPaymentInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<LivingPaymentInfoBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, like HelpCentreInfo.HelpListBean: a header row is made with
     * {@code temp.new LivingPaymentInfoBean(true, month)}.
     */
    public class LivingPaymentInfoBean extends SectionEntity {

        private int id;
        private String oid;
        /**
         * 1 话费, 2 流量, 3/4 fuel cards, 5 水, 6 电, 7 燃气, 11/12 video.
         */
        private int type;
        private String price;
        private String time;
        private String titleString;

        /**
         * A record row (what fastjson builds).
         */
        public LivingPaymentInfoBean() {
            super(false, "title");
        }

        public LivingPaymentInfoBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTitleString() {
            return titleString;
        }

        public void setTitleString(String titleString) {
            this.titleString = titleString;
        }
    }
}
