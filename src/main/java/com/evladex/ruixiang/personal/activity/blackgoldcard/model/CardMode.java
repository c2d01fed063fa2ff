/*
 * Builds and sends the card requests: card info, QR code, a recharge, and two payment pre-orders.
 * Each method fills a parameter map and hands it to callHttp with its own Constance request code.
 * The reply goes to the listener stored by setDataResponseListener, so that listener must be set
 * first. The two pre-order methods share one request code, so a listener cannot tell their replies
 * apart by code alone.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class CardMode extends MyBaseModel {

    public void getCardInfo(){
        String url = "/Card/getInfo";
        callHttp(this, Constance.GET_CARD_INFO, url, null);
    }

    public void getCardCode(){
        String url = "/Card/qrcode";
        callHttp(this, Constance.GET_CARD_QRCODE, url, null);
    }

    /**
     * price is sent as given, with no parsing or checking, beside a fixed type value.
     */
    public void getCardRecharge(String price){
        Map<String, Object> map = new HashMap<>();
        map.put("type", 92);
        map.put("price", price);
        String url = "/Card/recharge";
        callHttp(this, Constance.GET_CARD_RECHARGE, url, map);
    }

    /**
     * preOrderId is inserted into the attach JSON as written, with the type written as the quoted
     * string "8"; for example, "R1" gives {"recharge_order_id":"R1","type":"8"}.
     */
    public void getRechargePreOrder(String price, String preOrderId){
        Map<String, Object> map = new HashMap<>();
        map.put("type",2);
        map.put("total_price", price);
        map.put("pay_price",price);
        // The open id comes from shared preferences under the key APPOPENID, so it must be stored
        // there before this call.
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("scene","主卡在线充值");
        map.put("source",3);
        map.put("slrate",0);
        map.put("attach","{\"recharge_order_id\":\"" + preOrderId +"\",\"type\":\"8\"}");
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        // The three callback URLs share one base and the recharge callback path, differing only in
        // their last segment.
        map.put("pay_success","https://api.example"+"/open/BlkRechargeCallBak/notify_success");
        map.put("pay_refund","https://api.example"+"/open/BlkRechargeCallBak/notify_refund");
        map.put("pay_fail","https://api.example"+"/open/BlkRechargeCallBak/notify_fail");
        map.put("fee_price",0);
        map.put("old_order_price",0);
        String url = "/Netpay/preOrder";
        callHttp(this, Constance.GET_RECHARGE_PRE_ORDER, url, map);
    }

    /**
     * The type selects both the scene label and the callback path prefix. Cases 1 to 8 set both,
     * while 0 or any other value leaves both empty, so the callback URLs then end in the bare
     * notify_ segments after the base.
     */
    public void getPreOrder(int payType, double price, String orderId, int type, String oPrice, double feeRate, double feeValue){
        String scene = "";
        String typeStr = "";
        switch (type){
            case 0:
                break;
            case 1:
                scene = "话费充值";
                typeStr = "open/OfCallCallBak/";
                break;
            case 2:
                scene = "流量充值";
                typeStr = "open/OfFlowCallBak/";
                break;
            case 3:
                scene = "中石油油卡充值";
                typeStr = "open/OfCNPCCallBak/";
                break;
            case 4:
                scene = "中石化油卡充值";
                typeStr = "open/OfSinopecCallBak/";
                break;
            case 5:
                scene = "水费缴费";
                typeStr = "open/OfWaterCallBak/";
                break;
            case 6:
                scene = "电费缴费";
                typeStr = "open/OfElectCallBak/";
                break;
            case 7:
                scene = "燃气费缴费";
                typeStr = "open/OfGasCallBak/";
                break;
            case 8:
                scene = "主卡在线充值";
                typeStr = "open/BlkRechargeCallBak/";
                break;
        }

        Map<String, Object> map = new HashMap<>();
        // Type 8 always sends a zero rate and a zero fee, ignoring feeRate and feeValue. Every
        // other type passes them through unchanged.
        if (type != 8){
            map.put("slrate",feeRate);
            map.put("fee_price", feeValue);
        }else{
            map.put("slrate",0);
            map.put("fee_price", 0);
        }

        map.put("old_order_price",oPrice);
        // The same price is sent as both total_price and pay_price, and the original price is sent
        // separately as oPrice.
        map.put("total_price", price);//总消费金额
        map.put("type",payType);
        map.put("pay_price",price);
        map.put("app_openid",SPUtils.getInstance().getString("APPOPENID"));
        map.put("scene",scene);
        map.put("source",3);
        // Unlike getRechargePreOrder, the type is written here as an unquoted number; for example,
        // orderId "A1" with type 3 gives {"recharge_order_id":"A1","type":3}.
        map.put("attach","{\"recharge_order_id\":\"" + orderId +"\",\"type\":"+type+"}");
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        map.put("pay_success","https://api.example/" +typeStr+ "notify_success");
        map.put("pay_refund","https://api.example/" +typeStr+ "notify_refund");
        map.put("pay_fail","https://api.example/" +typeStr+ "notify_fail");
        map.put("detail_url","");
        String url = "/Netpay/preOrder";
        callHttp(this, Constance.GET_RECHARGE_PRE_ORDER, url, map);
    }

    @Override
    public void setDataResponseListener(MyBaseModel.OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }
}
