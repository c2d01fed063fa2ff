/*
 * Sends requests for the points mall: home data, nearby delivery stores, goods lists, hot
 * searches, goods detail, the order confirmation form and order submission. Each method fills a
 * parameter map and leaves out optional values whose zero or empty form means "not chosen". It
 * then calls the inherited callHttp with its endpoint and a Constance request code.
 */
package com.evladex.ruixiang.personal.activity.scoreshop.model;

import android.text.TextUtils;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class ScoreShopModel extends MyBaseModel {

    /** 获取积分商城首页数据 */
    public void getScoreShopIndex() {
        String url = "/ScoreMall/index";
        callHttp(this, Constance.GET_SCORE_MALL_INDEX, url, null);
    }

    /** 获取配送门店 */
    public void getShopList(String lat, String lng) {
        Map<String, Object> requestParams = new HashMap<>();

        // The coordinates are passed through as the caller's strings, with no parsing or range
        // check.
        requestParams.put("lat", lat);
        requestParams.put("lng", lng);

        String url = "/ScoreMall/getAgentByMap";

        callHttp(this, Constance.GET_AGENT_BY_MAP, url, requestParams);
    }

    /** 获取商品列表，分类ID为0时不传分类ID */
    public void getGoodsList(int id, String key, String sort) {
        Map<String, Object> requestParams = new HashMap<>();

        if (id != 0) {
            requestParams.put("id", id);
        }

        // key and sort are always present, with null or empty turned into ""; for example
        // getGoodsList(0, null, "price") sends {key: "", sort: "price"}.
        requestParams.put("key", TextUtils.isEmpty(key) ? "" : key);
        requestParams.put("sort", TextUtils.isEmpty(sort) ? "" : sort);

        String url = "/ScoreMall/goodsList";

        callHttp(this, Constance.GET_GOODS_LIST, url, requestParams);
    }

    /** 获取热门搜索列表 */
    public void getHotSearch() {
        String url = "/ScoreMall/goodsSearchForm";

        callHttp(this, Constance.GET_GOODS_LIST_SEARCH, url, null);
    }

    /** 提交积分商城订单 */
    public void getOrderMake(int type, String delivery_time, int mall_goods_id,
                             int num, String remark, int vip_address_id) {
        Map<String, Object> requestParams = new HashMap<>();

        requestParams.put("type", type);

        // delivery_time is sent only when non-empty, while remark below goes in as given, even
        // when null.
        if (!TextUtils.isEmpty(delivery_time)) {
            requestParams.put("delivery_time", delivery_time);
        }

        requestParams.put("mall_goods_id", mall_goods_id);
        requestParams.put("num", num);
        requestParams.put("remark", remark);

        // An address id of 0 means none was chosen and is left out; getScoreForm follows the same
        // rule.
        if (vip_address_id != 0) {
            requestParams.put("vip_address_id", vip_address_id);
        }

        String url = "/ScoreMall/orderMake";

        callHttp(this, Constance.GET_SCORE_ORDER_MAKE, url, requestParams);
    }

    /** 获取积分商品详情 */
    public void getGoodsDetail(int id) {
        Map<String, Object> requestParams = new HashMap<>();

        // The goods id is sent unconditionally, 0 included.
        requestParams.put("id", id);

        String url = "/ScoreMall/goodsDetail";
        callHttp(this, Constance.GET_GOODS_DETAIL, url, requestParams);
    }

    /** 获取积分兑换订单确认页*/
    public void getScoreForm(int mall_goods_id, int type, int vip_address_id) {
        Map<String, Object> requestParams = new HashMap<>();

        requestParams.put("mall_goods_id", mall_goods_id);
        requestParams.put("type", type);

        if (vip_address_id != 0) {
            requestParams.put("vip_address_id", vip_address_id);
        }

        String url = "/ScoreMall/orderForm";

        callHttp(this, Constance.GET_SCORE_ORDER_FORM, url, requestParams);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener listener) {
        // Assignment keeps only the latest listener, so a later call overwrites an earlier one.
        this.myOnDataResponseListener = listener;
    }

}
