/*
 * Builds request parameter maps for video-membership actions and passes each one, with a path and
 * a Constance request code, to the inherited callHttp. Account binding, recharge info,
 * pre-payment, history and recharge log are independent calls. They share only the listener stored
 * by setDataResponseListener. getPreOrder is the only method that derives values: the membership
 * type picks the order label and the callback path segment, and the order number travels inside a
 * JSON attach string.
 */
package com.evladex.ruixiang.homePage.model;

import com.blankj.utilcode.util.SPUtils;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class VideoModel extends MyBaseModel {
    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }

    /**
     * 优酷奇艺绑定手机号
     * @param account
     * @param cate
     */
    public void getToBindPhone(String account, int cate) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", cate);
        map.put("account", account);
        String path = "/VideoVip/bindAccount";
        callHttp(this, Constance.GET_TO_VIDEO_BIND_PHONE, path, map);
    }

    public void getRechargeInfo(int cate) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", cate);
        String path = "/VideoVip/getInfo";
        callHttp(this, Constance.GET_VIP_RECHARGE_INFO, path, map);
    }

    /**
     * 优酷奇艺预支付
     *
     * @param payType
     * @param price
     * @param orderNo
     * @param type
     */
    public void getPreOrder(int payType, String price, String orderNo, int type) {
        int slrate = 0;
        String scene = "";
        String ofType = "";
        String getState = "notify_success";
        String getRefund = "notify_refund";
        String getFail = "notify_fail";
        // Types 11 and 12 each pick a label and a callback segment; any other type leaves both
        // empty, so the callback URLs end directly in notify_success and its siblings.
        switch (type) {
            case 11:
                scene = "优酷会员充值";
                ofType = "open/OfYouKuCallBak/";
                break;
            case 12:
                scene = "爱奇艺会员充值";
                ofType = "open/OfAiQiYiCallBak/";
                break;
        }
        Map<String, Object> map =new HashMap<>();
        map.put("type",payType);  //支付方式
        map.put("total_price",price);    //原价  字符串
        // The same price string is sent as both the original and the paid amount, with fee_price
        // and old_order_price fixed at 0 below.
        map.put("pay_price",price);    //支付价格  字符串
        map.put("app_openid", SPUtils.getInstance().getString("APPOPENID"));
        map.put("scene",scene);  //备注标签
        map.put("source",3);//区分app
        map.put("slrate",slrate);//商铺
        // For orderNo "R100" and type 11 this produces {"recharge_order_id":"R100","type":11}; the
        // order number is quoted and the type stays numeric.
        String extra = "{\"recharge_order_id\":\"" + orderNo + "\",\"type\":" + type + "}";
        map.put("attach",extra);//传递订单号
        map.put("attach_hj","");
        map.put("attach_sl","");
        map.put("attach_wx","");
        map.put("wx_formid_pay","");
        map.put("pay_success", "https://api.example/" + ofType + getState);
        map.put("pay_refund", "https://api.example/" + ofType + getRefund);
        map.put("pay_fail", "https://api.example/" + ofType + getFail);
        map.put("detail_url","");
        map.put("fee_price",0);
        map.put("old_order_price",0);
        String path = "/Netpay/preOrder";
        callHttp(this, Constance.GET_VIDEO_PRE_ORDER, path, map);
    }

    public void getVideoVipHistory() {
        String path = "/VideoVip/getHistory";
        callHttp(this, Constance.GET_VIDEO_VIP_HISTORY, path, null);
    }

    public void getVideoVipLog() {
        String path = "/VideoVip/rechargeLog";
        callHttp(this, Constance.GET_VIDEO_VIP_RECORD, path, null);
    }
}
