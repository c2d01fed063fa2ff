/*
 * Holds recharge records grouped by month, one DataBean per month with its list of records.
 * DataBean is also a SectionEntity, so the same type serves as a month group and as a row of a
 * sectioned list. A header row carries the month as header text, and an item row wraps one
 * ListBean. Flattening groups into rows, each header followed by its records, is left to the
 * caller.
 */
package com.evladex.ruixiang.homePage.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import java.util.List;

/**
 * Recharge records grouped by month.
 */
public class RechargeLogRsp {

    /**
     * Months in the order they were set; null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One month of records; also a row of the sectioned list (a month header or one record).
     */
    public static class DataBean extends SectionEntity<DataBean.ListBean> {

        /**
         * Set only on the group form; header rows keep their text in SectionEntity's header, not
         * here.
         */
        private String month;
        /**
         * Records of this month; null on the row forms built by the other constructors.
         */
        private List<ListBean> list;

        /**
         * Passes null as the item, so an object built this way is a non-header row with no record,
         * and month and list are filled through the setters.
         */
        public DataBean() {
            super(null);
        }

        /**
         * Header row: the month text goes to SectionEntity as header, and month and list stay
         * null.
         */
        public DataBean(boolean isHeader, String header) {
            super(isHeader, header);
        }

        /**
         * Item row wrapping one record; isHeader is false and there is no header text.
         */
        public DataBean(ListBean listBean) {
            super(listBean);
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One recharge: business type, order number, time and amount.
         */
        public static class ListBean {

            /**
             * An int code for the business type, compared by value; it reads 0 when never set.
             */
            private int type;
            private String oid;
            private String time;
            /**
             * Kept as a String, so the amount is shown as given and must be parsed before any sum.
             */
            private String price;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}
