/*
 * Requests local shop listings, further results, merchant searches and hot search words through
 * the inherited callHttp.
 */
package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class ShopModel extends MyBaseModel {

    public void getShopIndex(double lat, double lng) {
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", lng);
        map.put("latitude", lat);
        String url = "/Special/localcitys";
        callHttp(this, Constance.GET_SHOP_INDEX, url, map);
    }

    /**
     * The caller builds the whole parameter map, which goes to callHttp as is, so the caller
     * decides which keys the request carries.
     */
    public void getMoreShopList(Map<String, Object> map) {
        String url = "/Special/moreData";
        callHttp(this, Constance.GET_MORE_SHOP_LIST, url, map);
    }


    /**
     * As with getMoreShopList, the caller supplies every search parameter.
     */
    public void getSpecialData(Map<String, Object> map) {

        String url = "/Special/searchmerchant";
        callHttp(this, Constance.GET_SPECIAL_DATA, url, map);
    }

    public void getHotSearch() {

        String url = "/Special/hotwords";
        callHttp(this, Constance.GET_HOT_SEARCH, url, null);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;
    }
}
