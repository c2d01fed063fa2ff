/*
 * Carries the address list under data.address, so the list, update and delete calls share one
 * answer type and a screen can redraw its list from any of them.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.AddressInfo;

import java.util.ArrayList;

/**
 * /Vip/addressList (also the answer of addressUpdate and addressDel): the user's addresses.
 */
public class AddressListPO extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Declared as ArrayList rather than List, so callers get the concrete type.
         */
        private ArrayList<AddressInfo> address;

        public ArrayList<AddressInfo> getAddress() {
            return address;
        }

        public void setAddress(ArrayList<AddressInfo> address) {
            this.address = address;
        }
    }
}
