/*
 * Sends coupon list, detail, purchase, use and order-history requests under /Cdd, plus a pre-order
 * under /Netpay, each through the inherited callHttp with a fresh map. The methods keep no state,
 * so the caller supplies every id, such as the item id, the order id and oid.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class TicketModel extends MyBaseModel {

    public void getCheList() {
        String url = "/Cdd/getList";
        callHttp(this, Constance.GET_CHE_LIST, url, null);
    }

    /**
     * This overload takes an id and fetches one item's detail under its own request code; the
     * no-argument getCheList fetches the list.
     */
    public void getCheList(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = "/Cdd/getDetail";
        callHttp(this, Constance.GET_CHE_DETAIL, url, map);
    }

    public void getMyCheList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        String url = "/Cdd/getMyCoupon";
        callHttp(this, Constance.GET_MY_CHE_LIST, url, map);
    }

    public void getOrder(int id, int num) {
        Map<String, Object> map = new HashMap<>();
        // The item id is sent under gid together with the quantity num.
        map.put("gid", id);
        map.put("num", num);
        String url = "/Cdd/order";
        callHttp(this, Constance.GET_CHE_ORDER, url, map);
    }

    /**
     * total_price is sent as both total_price and pay_price. attach is JSON text built by
     * concatenation, e.g. oid "88" gives {"oid":"88"}. The open id is read from SPUtils under
     * APPOPENID at call time.
     */
    public void getPreOrder(int type, double total_price, String oid) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("total_price", total_price);
        map.put("pay_price", total_price);
        map.put("scene", "车点点");
        map.put("source", 3);
        map.put("attach", "{\"oid\":\""+oid+"\"}");
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("attach_hj", "");
        map.put("attach_sl", "");
        map.put("attach_wx", "");
        map.put("wx_formid_pay", "");
        map.put("pay_success", "https://api.example/open/Cdd/notify_success");
        map.put("pay_refund", "https://api.example/open/Cdd/notify_refund");
        map.put("pay_fail", "https://api.example/open/Cdd/notify_fail");
        map.put("detail_url", "");
        map.put("fee_price", 0);
        map.put("old_order_price", 0);
        String url = "/Netpay/preOrder";
        // Uses the literal request code 41811 rather than a Constance constant.
        callHttp(this, 41811, url, map);
    }

    public void getCddTouse(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = "/Cdd/touse";
        callHttp(this, Constance.GET_CDD_TOUSE, url, map);
    }

    public void getOrderList(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        String url = "/Cdd/cddOrder";
        callHttp(this, Constance.GET_CDD_ORDER, url, map);
    }

    public void getOrderDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String url = "/Cdd/getLogDetail";
        callHttp(this, Constance.GET_CDD_ORDER, url, map);
    }



    /**
     * Replaces any listener set earlier on this instance.
     */
    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;
    }
}
