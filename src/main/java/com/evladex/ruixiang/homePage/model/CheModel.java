/*
 * Wraps the requests for one item line: list and detail, the user's own items, placing an order,
 * paying for it through the shared pre-order endpoint, marking an item used, and order history.
 * Each call packs its arguments into a map and passes it to callHttp with a what code for the
 * listener. Placing an order and pre-ordering are separate calls, and the order id given to
 * getPreOrder is embedded in the attach JSON.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class CheModel extends MyBaseModel {

//获取车点点列表
    public void getCheList(){
        String url = "/Cdd/getList";
        callHttp(this, Constance.GET_CHE_LIST,url,null);
    }

    //获取车点点商品详情
    public void getCheList(int id){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("id",id);
        String url = "/Cdd/getDetail";
        callHttp(this, Constance.GET_CHE_DETAIL,url,param);
    }

    //获取我的车点点
    public void getMyCheList(int page){
        Map<String,Object> param = new HashMap<String,Object>();
        // page is sent as given; this model keeps no page counter, so callers have to track it.
        param.put("page",page);
        String url = "/Cdd/getMyCoupon";
        callHttp(this, Constance.GET_MY_CHE_LIST,url,param);
    }

    //预下单 车点点
    public void getOrder(int goodsId,int num){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("gid",goodsId);
        param.put("num",num);
        String url = "/Cdd/order";
        callHttp(this, Constance.GET_CHE_ORDER,url,param);
    }

    //预下单获取订单id 车点点
    public void getPreOrder(int payType,double price,String orderId){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("type",payType);
        map.put("total_price",price);
        map.put("pay_price",price);
        map.put("scene","车点点");
        map.put("source",3);
        // attach holds only the order id, for example {"oid":"55"} for orderId 55, and unlike the
        // other pre-orders no slrate field is sent.
        map.put("attach","{\"oid\":\"" + orderId +"\"}");
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        map.put("pay_success","https://pay.example/open/Cdd/notify_success");
        map.put("pay_refund","https://pay.example/open/Cdd/notify_refund");
        map.put("pay_fail","https://pay.example/open/Cdd/notify_fail");
        map.put("detail_url","");
        map.put("fee_price",0);
        map.put("old_order_price",0);
        String url = "/Netpay/preOrder";
        callHttp(this, 41811,url,map);
    }

    //去使用 车点点
    public void getCddTouse(int id){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("id",id);
        String url = "/Cdd/touse";
        callHttp(this, Constance.GET_CDD_TOUSE,url,param);
    }

    //获取车点点订单列表
    public void getOrderList(int page){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("page",page);
        String url = "/Cdd/cddOrder";
        callHttp(this, Constance.GET_CDD_ORDER,url,param);
    }

    //获取车点点订单详情
    public void getOrderDetail(int id){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("id",id);
        String url = "/Cdd/getLogDetail";
        callHttp(this, Constance.GET_CDD_ORDER,url,param);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        this.myOnDataResponseListener = onDataResponseListener;
    }
}
