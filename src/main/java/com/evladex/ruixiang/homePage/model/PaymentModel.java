/*
 * Builds pre-order requests for in-store payments and a VIP lock check, all through the inherited
 * callHttp. Both pre-order methods post to the same /Compay/preOrder path with the same request
 * code. They differ in the scene text, in the source value, and in the compay_order field, which
 * only getScannedPreOrder sends.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class PaymentModel extends MyBaseModel {

    public void getPreOrder(String type, String shopId, String price, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // The same price string is sent as both total_price and pay_price, so the two always match
        // in the request.
        map.put("total_price", price);
        map.put("pay_price", price);
        // The scene text is a fixed prefix followed by shopId. source is the integer 3 here, but a
        // caller-supplied String in getScannedPreOrder.
        map.put("scene", "扫码支付-"+shopId);
        map.put("source", 3);
        map.put("shop_id", shopId);
        map.put("shop_user_id", userId);
        map.put("attach", "扫码支付");
        map.put("attach_hj", "");
        map.put("attach_sl", "");
        map.put("attach_wx", "");
        // The open id is read from the SPUtils default store under the key APPOPENID at call time,
        // so it reflects whatever was saved there last.
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        // The three notify fields carry fixed callback addresses, identical in both pre-order
        // methods.
        map.put("pay_success", "https://api.example/open/compaydemo/notify_success");
        map.put("pay_refund", "https://api.example/open/compaydemo/notify_refund");
        map.put("pay_fail", "https://api.example/open/compaydemo/notify_fail");


        String url = "/Compay/preOrder";
        callHttp(this, Constance.GET_COMPANY_PREORDER, url, map);
    }

    /**
     * Unlike getPreOrder, this adds the caller's compay value under compay_order and builds scene
     * from shopName followed by a fixed suffix.
     */
    public void getScannedPreOrder(String type, String compay, String price, String shopName, String source, String shopId, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("compay_order", compay);
        map.put("total_price", price);
        map.put("pay_price", price);
        map.put("scene", shopName+"线下收款");
        map.put("source", source);
        map.put("shop_id", shopId);
        map.put("shop_user_id", userId);
        map.put("attach", "线下收款");
        map.put("attach_hj", "");
        map.put("attach_sl", "");
        map.put("attach_wx", "");
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("pay_success", "https://api.example/open/compaydemo/notify_success");
        map.put("pay_refund", "https://api.example/open/compaydemo/notify_refund");
        map.put("pay_fail", "https://api.example/open/compaydemo/notify_fail");


        String url = "/Compay/preOrder";
        callHttp(this, Constance.GET_COMPANY_PREORDER, url, map);
    }

    public void getVipCheckLock() {
        String url = "/Vip/checkLock";
        callHttp(this, Constance.GET_VIP_CHECK_LOCK, url, null);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;

    }
}
