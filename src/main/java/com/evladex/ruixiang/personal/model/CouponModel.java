/*
 * Sends coupon requests: fetching the coupon list, using a coupon and claiming one. Each passes a
 * Constance request code and a path to the inherited callHttp, and every call except the list adds
 * an "id" map.
 */
package com.evladex.ruixiang.personal.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class CouponModel extends MyBaseModel {

    public void getCouponList() {
        String url = "/Coupon/index";
        callHttp(this, Constance.GET_COUPON_LIST, url, null);
    }

    /**优惠券使用*/
    public void postToUseCoupon(int couponId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", couponId);
        String url =  "/Coupon/useCoupon";
        callHttp(this, Constance.GEE_USE_COUPON, url, map);
    }

    /**获取优惠券*/
    public void getCoupon(int couponId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", couponId);
        // Claiming goes to the Vip controller rather than Coupon, though it sends the same "id"
        // key as postToUseCoupon.
        String url =  "/Vip/getCoupon";
        callHttp(this, Constance.GET_COUPON_BY_ID, url, map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Replaces the listener held in the inherited field.
        myOnDataResponseListener = onDataResponseListener;
    }
}
