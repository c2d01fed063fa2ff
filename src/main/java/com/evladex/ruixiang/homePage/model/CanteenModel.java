/*
 * Builds request parameters for card operations and passes each set to callHttp with its own what
 * code, so the listener set through setDataResponseListener can tell the replies apart. Card and
 * record methods send an id plus optional filters; the recharge and pre-order methods send prices
 * as strings. The two pre-order methods fill the payment endpoint's fixed fields, the stored
 * openid and an attach JSON string built from the order id. Both report under the numeric code
 * 41811, which the other models' pre-orders also use.
 */
package com.evladex.ruixiang.homePage.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class CanteenModel extends MyBaseModel {
    //绑定就餐卡
    public void addCanteenCard(String no,String password,String cvv){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("no",no);
        param.put("password",password);
        param.put("cvv",cvv);
        String url = "/CanteenCard/addCard";
        callHttp(this,Constance.POST_ADD_CANTEEN_CARD,url,param);
    }

    //获取就餐卡详细
    public void getCanteenCardDetail(int detailId){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("detailId",detailId);
        String url = "/CanteenCard/getDetail";
        callHttp(this,Constance.GET_CANTEEN_CARD_DETAIL,url,param);
    }

    //删除就餐卡
    public void deleteCanteenCard(int detailId){
        Map<String,Object> param = new HashMap<String,Object>();
        // detailId identifies the card under the same key for detail, delete and unbind.
        param.put("detailId",detailId);
        String url = "/CanteenCard/delCard";
        callHttp(this,Constance.DELETE_CANTEEN_CARD,url,param);
    }

    //解绑就餐卡
    public void unbindCard(int detailId){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("detailId",detailId);
        String url = "/CanteenCard/unBandCard";
        callHttp(this,Constance.GET_UNBIND_CANTEEN_CARD,url,param);
    }


    //获取历史记录
    public void getCanteenRecord(int detailId,String date,String searchVal){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("detailId",detailId);
        // A null or empty date or search text is sent as an empty string, so both keys are always
        // present.
        param.put("date", TextUtils.isEmpty(date)?"":date);
        param.put("searchVal", TextUtils.isEmpty(searchVal)?"":searchVal);
        String url = "/CanteenCard/getLogList";
        callHttp(this,Constance.GET_CANTEEN_CARD_RECORD,url,param);
    }

    //获取历史记录详情
    public void getRecordDetail(int detailId){
        Map<String,Object> param = new HashMap<String,Object>();
        // The argument is sent under the key logId, not detailId.
        param.put("logId",detailId);
        String url = "/CanteenCard/getLogDetail";
        callHttp(this,Constance.GET_CANTEEN_RECORD_DETAIL,url,param);
    }

    //获取就餐卡在线充值链接
    public void getOnlineInfo(int cardId){
        Map<String,Object> param = new HashMap<String,Object>();
        // The card id goes under the key id, here and in the card recharge below.
        param.put("id",cardId);
        String url = "/CanteenCard/payonline";
        callHttp(this,Constance.GET_ONLINE_RECHARGE_INFO,url,param);
    }

    //就餐卡充值
    public void getCanteenCardRecharge(int cardId,int payType,String price){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("id",cardId);
        param.put("type",payType);
        param.put("price",price);
        String url = "/CanteenCard/recharge";
        callHttp(this,Constance.GET_CANTEEN_CARD_RECHARGE,url,param);
    }

    //主卡充值
    public void getCanteenMainCardRecharge(String price){
        Map<String,Object> param = new HashMap<String,Object>();
        // Main-card recharge sends a fixed type 93 instead of a caller-chosen pay type.
        param.put("type",93);
        param.put("price",price);
        String url = "/Card/recharge";
        callHttp(this,Constance.GET_MAIN_CARD_RECHARGE,url,param);
    }

    //预下单获取订单id 就餐卡
    public void getPreOrder(int payType, String price,String orderId){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("type",payType);
        // total_price and pay_price carry the same string, and fee_price and old_order_price are
        // sent as 0.
        map.put("total_price",price);
        map.put("pay_price",price);
        // Reads the openid kept in shared preferences under APPOPENID at call time.
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("scene","就餐卡在线充值");
        map.put("source",3);
        map.put("slrate",0);
        // attach is a JSON string, not a nested map: for order id 123 it is
        // {"recharge_order_id":"123","type":"9"}.
        map.put("attach","{\"recharge_order_id\":\"" + orderId +"\",\"type\":\"9\"}");
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        map.put("pay_success","https://pay.example/open/JcRechargeCallBak/notify_success");
        map.put("pay_refund","https://pay.example/open/JcRechargeCallBak/notify_refund");
        map.put("pay_fail","https://pay.example/open/JcRechargeCallBak/notify_fail");
        map.put("detail_url","");
        map.put("fee_price",0);
        map.put("old_order_price",0);
        String url = "/Netpay/preOrder";
        // The pre-order reply arrives under 41811 for both pre-order methods, so a listener has to
        // track which one it issued.
        callHttp(this, 41811,url,map);
    }

    //主卡就餐卡预下单
    public void getMainPreOrder(String price,String orderId){
        Map<String,Object> map = new HashMap<String,Object>();
        // The main-card pre-order fixes type at 9 and tags attach with type 8, whereas getPreOrder
        // takes type from the caller and tags attach with 9.
        map.put("type",9);
        map.put("total_price",price);
        map.put("pay_price",price);
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("scene","主卡在线充值");
        map.put("source",3);
        map.put("slrate",0);
        map.put("attach","{\"recharge_order_id\":\"" + orderId +"\",\"type\":\"8\"}");
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        map.put("pay_success","https://pay.example/open/BlkRechargeCallBak/notify_success");
        map.put("pay_refund","https://pay.example/open/BlkRechargeCallBak/notify_refund");
        map.put("pay_fail","https://pay.example/open/BlkRechargeCallBak/notify_fail");
        map.put("detail_url","");
        map.put("fee_price",0);
        map.put("old_order_price",0);
        String url = "/Netpay/preOrder";
        callHttp(this, 41811,url,map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        this.myOnDataResponseListener = onDataResponseListener;
    }
}
