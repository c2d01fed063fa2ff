/*
 * Builds payment and recharge requests for utility bills, fuel cards and other top-ups, and sends
 * them all through the inherited callHttp. getDataDetail picks a detail endpoint from a type
 * number, and getPaymentInfo asks for card info by category and price. The two getSysOrder
 * overloads build pre-order maps for utility bills and fuel cards. The fuel overload first turns
 * its card argument into a fixed product code through getCardId. The payment list and the recharge
 * log both use request code 1, while the other requests use Constance codes.
 */
package com.evladex.ruixiang.personal.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class LivingPaymentModel extends MyBaseModel {

    /**支付记录*/
    public void getPayList() {
        // Sends no parameters, with request code 1, the same code getRechargeLog uses.
        callHttp(this, 1, "/Vip/jfLog",null);
    }

    /**
     * 充值详情
     *
     * @param oid 充值的oid
     */
    public void getDataDetail(int type,String oid) {
        // Starts empty, so a type outside the cases below leaves url as "" while the oid map is
        // still sent.
        String url="";
        // Type picks the controller: 1 to 2 business card, 3 to 4 fuel, 5 to 7 life pay, 11 to 12
        // video VIP, 15 EvCard, 99 car wash. Every branch sends the same oid key and request code.
        switch (type) {
            case 1:
            case 2:
                url = "/BusinessCardRecharge/rechargeDetail";
                break;
            case 3:
            case 4:
                url = "/Gasoline/rechargeDetail";
                break;
            case 5:
            case 6:
            case 7:
                url = "/LifePay/rechargeDetail";
                break;
            case 11:
            case 12:
                url = "/VideoVip/rechargeDetail";
                break;
            case 15:
                url = "/EvCard/rechargeDetail";
                break;
            case 99:
                url = "/Cdd/rechargeDetail";
                break;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        callHttp(this,Constance.LIVINGPAY_DETAIL,url,map);
    }

    /**充值记录*/
    public void getRechargeLog(){
        callHttp(this, 1, "/LifePay/rechargeLog",null);
    }

    public void getPaymentInfo(int cate, String price){
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate",cate);
        // price is sent as the string given, whereas both getSysOrder overloads send it as a
        // double.
        map.put("price", price);
        String url="/Pay/getCardInfo";
        callHttp(this,Constance.GET_PAY_INFO,url,map);
    }

    /**生活缴费系统订单*/
    public void getSysOrder(int cate, double price,String paytype,String provId, String cityId, String chargeCompanyCode,
                            String lifeCardId,String payModeId ,String account, String value, String payee, String payMentDay,String contractNo,String param1){
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate",cate);
        map.put("price",price);
        map.put("paytype", paytype);
        map.put("payee",payee);
        map.put("provId",provId);
        map.put("cityId",cityId);
        map.put("chargeCompanyCode",chargeCompanyCode);
        map.put("lifeCardId",lifeCardId);
        map.put("payModeId",payModeId);
        map.put("account",account);
        // Appends the yuan sign to the amount text, so value "50" is sent as "50元". The numeric
        // price goes separately as a double.
        map.put("value",value+"元");
        map.put("payMentDay",payMentDay);
        map.put("contractNo",contractNo);
        map.put("param1",param1);
        String url="/LifePay/confirmPay1";
        callHttp(this,Constance.GET_LIFEPAY_PRE_ORDER,url,map);
    }

    /**加油卡系统订单*/
    public void getSysOrder(int cate, double price,String paytype,String account, String value, String payee,String gasname,String gasCardId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate",cate);
        map.put("price",price);
        map.put("paytype", paytype);
        map.put("payee",payee);
        map.put("account",account);
        map.put("gasname",gasname);
        map.put("value",value + "元");
        // getCardId uses the incoming gasCardId as the face-value key for cate 3 or 4, and its
        // result replaces that argument. For example, cate 3 with "200" becomes "64349105", while
        // an unlisted value or any other cate becomes "".
        gasCardId = getCardId(cate, gasCardId);
        map.put("gasCardId", gasCardId);
        String url="/Gasoline/confirmPay1";
        callHttp(this,Constance.GET_GAS_PRE_ORDER,url,map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Replaces the listener held in the inherited field.
        myOnDataResponseListener = onDataResponseListener;
    }

    /**
     * Maps a category and a face-value string to a fixed product code. Cate 3 knows "100", "200",
     * "500" and "1000"; cate 4 knows only "100", "500" and "1000", so cate 4 with "200" returns
     * "". Any other pair also returns "". A null price throws NullPointerException in the string
     * switch.
     */
    public String getCardId(int cate, String price){
        String cardid = "";

        if(cate == 3){
            switch (price){
                case "100":
                    cardid = "64349106";
                    break;
                case "200":
                    cardid = "64349105";
                    break;
                case "500":
                    cardid = "64349103";
                    break;
                case "1000":
                    cardid = "64349101";
                    break;
            }
        }else if(cate == 4){
            switch (price){
                case "100":
                    cardid = "64157004";
                    break;
                case "500":
                    cardid = "64157002";
                    break;
                case "1000":
                    cardid = "64157001";
                    break;
            }
        }
        return cardid;
    }
}
