/*
 * Builds requests for the electronic Walmart card flow: listing and detailing cards, ordering a
 * goods id in a given quantity, pre-paying an order, paging through the user's own cards and
 * marking one for use. Each method passes a path, a parameter map or null, and a request code to
 * the inherited callHttp. getPreOrder takes the order id as oid and carries it inside the attach
 * JSON string.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class WalmartModel extends MyBaseModel {

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }

    /**
     * 获取电子沃尔玛切换卡列表
     */
    public void getWalmartCardList() {
        String url = "/Wem/getList";
        callHttp(this, Constance.GET_WALMART_CARDS, url, null);
    }

    /**
     * 获取电子沃尔玛卡详情
     */
    public void getWalmartDetail(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        String url = "/Wem/getDetail";
        callHttp(this, Constance.GET_WALMART_DETAIL, url, param);
    }

    /**
     * 下单
     * @param gid 商品id
     * @param num 购买数量
     */
    public void getOrder(int gid, int num) {
        Map<String, Object> param = new HashMap<>();
        param.put("gid", gid);
        param.put("num",num);
        String url = "/Wem/order";
        callHttp(this, Constance.GET_WALMART_ORDER, url, param);
    }



    /**
     * 预支付订单
     * @param type 支付方式
     * @param price 订单金额
     * @param oid 订单id
     */
    public void getPreOrder(int type,double price, String oid) {
        // Unlike the video pre-order, price here is a double, placed unchanged as both the
        // original and the paid amount, with the fee and old order price fixed at 0.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);  //支付方式
        map.put("total_price", price);    //原价
        map.put("pay_price", price);    //支付价格
        map.put("scene", "沃尔玛");  //备注标签
        map.put("source", 3);//区分app
        // For oid "W7" the attach value is {"oid":"W7"}.
        map.put("attach", "{\"oid\":\"" + oid + "\"}");
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("attach_hj", "");
        map.put("attach_sl", "");
        map.put("attach_wx", "");
        map.put("wx_formid_pay", "");
        // Callback paths use the fixed open/Wem/ segment, so every Walmart pre-order shares one
        // set of success, refund and fail endpoints.
        map.put("pay_success", "https://api.example/open/Wem/notify_success");
        map.put("pay_refund", "https://api.example/open/Wem/notify_refund");
        map.put("pay_fail", "https://api.example/open/Wem/notify_fail");
        map.put("detail_url", "");
        map.put("fee_price", 0);
        map.put("old_order_price", 0);
        String url = "/Netpay/preOrder";
        callHttp(this, 41811, url, map);
    }

    /**
     * 获取我的电子沃尔玛列表
     * @param page 页码
     */
    public void getMyWalmartList(int page) {
        Map<String, Object> param = new HashMap<>();
        // page is sent unchanged, with no range check here.
        param.put("page", page);
        String url = "/Wem/getMyCoupon";
        callHttp(this, Constance.GET_MY_WALMART_LIST, url, param);
    }

    /**
     * 立即使用
     *
     * @param id
     */
    public void getWalmartTouse(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        String url = "/Wem/touse";
        callHttp(this, Constance.GET_WALMART_TOUSE, url, param);
    }
}
