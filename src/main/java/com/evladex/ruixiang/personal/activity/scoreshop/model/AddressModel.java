/*
 * Wraps the member address endpoints: list, add or edit, and delete. Each method builds an
 * optional parameter map and passes it to the inherited callHttp with a Constance request code.
 * The code lets one listener, registered through setDataResponseListener, tell the replies apart.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class AddressModel extends MyBaseModel {




    /** 获取地址列表 */
    public void getAddressList() {
        callHttp(this, Constance.ADDRESS_LIST, "/Vip/addressList", null);
    }

    /** 添加/修改地址 */
    public void updateAddress(int id, String name, String mobile, String pre_address, String address, int is_default) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Both 0 and -1 count as no id, so the key is left out; updateAddress(-1, …) posts only
        // name, mobile, pre_address, address and is_default.
        if (id != 0 && id != -1) {
            hashMap.put("id", id);
        }
        hashMap.put("name", name);
        hashMap.put("mobile", mobile);
        hashMap.put("pre_address", pre_address);
        hashMap.put("address", address);
        hashMap.put("is_default", is_default);
        callHttp(this, Constance.ADDRESS_UPDATE, "/Vip/addressUpdate", hashMap);
    }

    /** 删除地址 */
    public void deleteAddress(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        callHttp(this, Constance.ADDRESS_DELETE, "/Vip/addressDel", hashMap);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener listener) {
        this.myOnDataResponseListener = listener;
    }


}
