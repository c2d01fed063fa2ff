/*
 * Holds an int code, a message and a LivingPaymentData whose only content is an ArrayList of
 * LivingPaymentDataBean entries, each with an id, an int type and three strings. Accessors store
 * and return references as given, so editing the returned list edits this object, and an unset
 * data or list reads as null.
 */
package com.evladex.ruixiang.homePage.bean;

import java.util.ArrayList;

public class LivingPaymentBean {

    private int code;
    private LivingPaymentData data;
    private String msg;

    public LivingPaymentData getData() {
        return data;
    }

    public void setData(LivingPaymentData data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public static class LivingPaymentData {

        /**
         * Declared as ArrayList rather than List, so setList accepts only an ArrayList or a
         * subclass of it.
         */
        private ArrayList<LivingPaymentDataBean> list;

        public ArrayList<LivingPaymentDataBean> getList() {
            return list;
        }

        public void setList(ArrayList<LivingPaymentDataBean> list) {
            this.list = list;
        }
    }

	/**
	 * Declared inside LivingPaymentBean, not inside LivingPaymentData, so its name is
	 * LivingPaymentBean.LivingPaymentDataBean even though only LivingPaymentData holds a list of
	 * it.
	 */
	public static class LivingPaymentDataBean {
        private int id;
        private String payname;
        private String sp_order_id;
        private int type;
        private String payaccount;

        public String getPayname() {
            return payname;
        }

        public void setPayname(String payname) {
            this.payname = payname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSp_order_id() {
            return sp_order_id;
        }

        public void setSp_order_id(String sp_order_id) {
            this.sp_order_id = sp_order_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPayaccount() {
            return payaccount;
        }

        public void setPayaccount(String payaccount) {
            this.payaccount = payaccount;
        }
    }
}
