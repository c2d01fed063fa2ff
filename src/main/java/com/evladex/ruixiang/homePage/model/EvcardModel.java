/*
 * Fetches description text, creates a recharge order, and builds the pre-order request that pays
 * for it, each sent through callHttp. The first two use their own what codes, while the pre-order
 * shares the numeric code used by the other models' pre-orders. The order id passed to getPreOrder
 * is embedded in the attach JSON string.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class EvcardModel extends MyBaseModel {

    //获取evcard的文案
    public void getEvcardDes(){
        String url = "/EvCard/description";
        callHttp(this,Constance.GET_EVCARD_DES,url,null);
    }

    //获取evcard订单信息
    public void getEvcardOrder(String price,int payType,String username,String name){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("price",price);
        // payType 2 maps to business and every other value, such as 0 or 1, maps to wx.
        if (payType == 2)
            map.put("paytype","business");
        else
            map.put("paytype","wx");
        map.put("payee","EvCard");
        map.put("username",username);
        map.put("name",name);
        String url = "/EvCard/confirmPay1";
        callHttp(this,Constance.GET_EVCARD_ORDER,url,map);
    }

    //预下单获取订单id EvCard
    public void getPreOrder(int payType,String price,String orderId){
        Map<String,Object> map = new HashMap<String,Object>();
        map.put("type",payType);
        map.put("total_price",price);
        map.put("pay_price",price);
        map.put("app_openid",SPUtils.getInstance().getString("APPOPENID"));
        map.put("scene","EvCard充值");
        map.put("source",3);
        map.put("slrate",0);
        // For orderId 77, attach becomes {"recharge_order_id":"77"} with no type tag, unlike the
        // other recharge pre-orders.
        map.put("attach","{\"recharge_order_id\":\"" + orderId +"\"}");
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        map.put("pay_success","https://pay.example/open/EvCardCallBak/notify_success");
        map.put("pay_refund","https://pay.example/open/EvCardCallBak/notify_refund");
        map.put("pay_fail","https://pay.example/open/EvCardCallBak/notify_fail");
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
