/*
 * Requests category lists, filtered lists, search results and item details through callHttp, each
 * under its own what code so one listener can tell the replies apart. getCarCate sends no
 * parameters, the two list calls send a category id and search text, and getDetail sends an id.
 */
package com.evladex.ruixiang.homePage.model;

import android.text.TextUtils;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class CarModel extends MyBaseModel {
    //获取车机商家分类
    public void getCarCate(){
        String getCarCate = "/Car/cateList";
        callHttp(this,Constance.GET_CAR_CATE,getCarCate,null);
    }

    //获取车机商家列表
    public void getCarList(int cateId,String searchStr){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("cateId",cateId);
        // Null or empty search text is sent as an empty string, so searchVal is always present;
        // getCarListSearch builds the same map but posts to the search endpoint under a different
        // code.
        param.put("searchVal", TextUtils.isEmpty(searchStr)?"":searchStr);
        String getCarCate = "/Car/getList";
        callHttp(this,Constance.GET_CAR_LIST,getCarCate,param);
    }

    //车机那里首页点搜索加载的商家列表
    public void getCarListSearch(int cateId,String searchStr){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("cateId",cateId);
        param.put("searchVal", TextUtils.isEmpty(searchStr)?"":searchStr);
        String getCarCate = "/Car/getSearchList";
        callHttp(this,Constance.GET_CAR_SEARCH_LIST,getCarCate,param);
    }


    //获取车机库详情
    public void getDetail(int id){
        Map<String,Object> param = new HashMap<String,Object>();
        param.put("id",id);
        String getCarCate = "/Car/carDetail";
        callHttp(this,Constance.GET_CAR_DETAIL,getCarCate,param);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        this.myOnDataResponseListener = onDataResponseListener;
    }


}
