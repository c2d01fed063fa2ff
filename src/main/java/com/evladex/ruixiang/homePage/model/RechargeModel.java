/*
 * Sends mobile-number price lookups, bound-number, history and order requests through the
 * inherited callHttp, each with a fresh map and its own request code. getSysOrder is overloaded.
 * The version with a double price and an int range posts to /BusinessCardRecharge, while the
 * version with a String price and a cardId posts to /VideoVip under a different code.
 * getMaoyanPreOrder builds a pre-order with a fixed scene and JSON attach text.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class RechargeModel extends MyBaseModel {


    public void getRechargeHistory() {
        String url = "/BusinessCardRecharge/getHistory";
        callHttp(this, Constance.GET_RECHARGE_HISTORY, url, null);
    }

    public void getRechargeDetail(int oid) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        String url = "/BusinessCardRecharge/rechargeDetail";
        callHttp(this, Constance.GET_RECHARGE_DETAIL, url, map);
    }

    public void getRechargePrice(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The offered amounts go as one fixed comma-separated string, not a list; getRechargeData
        // sends its own fixed list with sizes such as 100M and 1G.
        map.put("valArr", "10,20,30,50,100,200");
        String url = "/BusinessCardRecharge/getCallPrice";
        callHttp(this, Constance.GET_RECHARGE_PRICE, url, map);
    }

    public void getRechargeData(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("valArr", "100M,200M,300M,500M,1G,2G,3G");
        String url = "/BusinessCardRecharge/getFlowPrice";
        callHttp(this, Constance.GET_RECHARGE_DATA, url, map);
    }

    public void getSysOrder(int cate, double price, String pay_type, String payee, String account, String value, int range) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("cate", cate);
        map.put("price", price);
        map.put("paytype", pay_type);
        map.put("payee", payee);
        map.put("account", account);
        map.put("value", value);
        // A range of 0 is sent as an empty string and any other value as its decimal text, e.g. 5
        // becomes "5".
        map.put("range", range == 0 ? "" : range + "");

        String url = "/BusinessCardRecharge/confirmPay1";
        callHttp(this, Constance.GET_RECHARGE_ORDER, url, map);
    }

    /**
     * Carries the same fields as the other overload, except that price is a String and cardId
     * replaces range; Java picks this overload when price is passed as a String.
     */
    public void getSysOrder(int cate, String price, String pay_type, String payee, String account, String value, String cardId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("cate", cate);
        map.put("price", price);
        map.put("paytype", pay_type);
        map.put("payee", payee);
        map.put("account", account);
        map.put("value", value);
        map.put("cardId", cardId);

        String url = "/VideoVip/confirmPay1";
        callHttp(this, Constance.GET_SYS_ORDER, url, map);
    }




    public void getToBindPhone(String mobile) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);

        String url = "/BusinessCardRecharge/bandMob";
        callHttp(this, Constance.GET_TO_BIND_PHONE, url, map);
    }

    public void getBindList() {

        String url = "/BusinessCardRecharge/getMob";
        callHttp(this, Constance.GET_BIND_MOBILE_LIST, url, null);
    }

    public void getRechargeLog() {

        String url = "/BusinessCardRecharge/rechargeLog";
        callHttp(this, Constance.GET_RECHARGE_LOG, url, null);
    }

    /**
     * Price is sent as both total_price and pay_price; attach is JSON text built by concatenation,
     * e.g. showid 42 gives {"id":"42"}.
     */
    public void getMaoyanPreOrder(String price, int showid) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);
        map.put("total_price", price);
        map.put("pay_price", price);
        map.put("scene", "猫眼");
        map.put("source", 3);
        map.put("attach", "{\"id\":\""+showid+"\"}");
        map.put("attach_hj", "");
        map.put("attach_sl", "");
        map.put("attach_wx", "");
        map.put("pay_success", "https://api.example/open/Maoyan/notify_success");
        map.put("pay_refund", "https://api.example/open/Maoyan/notify_refund");
        map.put("pay_fail", "https://api.example/open/Maoyan/notify_fail");
        // Read at call time from the SPUtils default store under APPOPENID.
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("slrate", 0);
        map.put("wx_formid_pay", "");
        map.put("fee_price", 0);
        map.put("old_order_price", 0);

        String url = "/Netpay/preOrder";
        // Uses the literal request code 43091 rather than a Constance constant.
        callHttp(this, 43091, url, map);
    }


    /**
     * Replaces any listener set earlier on this instance.
     */
    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;

    }
}
