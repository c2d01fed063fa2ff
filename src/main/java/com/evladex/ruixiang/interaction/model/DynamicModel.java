/*
 * Sends the requests behind the dynamic feed: a paged list, an item's detail and comments, posting
 * a comment, a like and a click record. Each method builds a parameter map, picks an endpoint and
 * a Constance code, and calls callHttp. Results then reach the listener set through
 * setDataResponseListener, tagged by that code. Unlike ActivityModel it has no getInstance, so
 * callers construct it directly.
 */
package com.evladex.ruixiang.interaction.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class DynamicModel extends MyBaseModel {



    //获取动态
    public void getDynamicList(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", "" + page);
        String url = "/News/dynamicList";
        callHttp(this, Constance.GET_DYNAMIC_LIST, url, param);
    }

    //获取动态详情
    public void getDynamicDetail(int cate, int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("cate", ""+cate);
        param.put("id", "" + id);
        String url = "/Hd/newsDetail";
        callHttp(this, Constance.GET_NEWS_DETAIL, url, param);
    }

    //获取动态评论
    public void getDynamicComment( int cate, int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("cate", ""+cate);
        param.put("id", "" + id);
        String url = "/Hd/getComment";
        callHttp(this, Constance.GET_NEWS_COMMENT, url, param);
    }

    //发表评论
    public void postComment(int cate, int id, String comment) {
        Map<String, Object> param = new HashMap<>();
        param.put("cate", ""+cate);
        param.put("id", "" + id);//评论对应id
        param.put("commentValue", comment);//评论
        String url = "/Hd/setComment";
        callHttp(this, Constance.GET_HD_COMMENT, url, param);
    }

    //点赞
    public void postZan(int id,int statusDz) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", "" + id);
        // status goes in as an Integer, unlike id.
        param.put("status", statusDz);
        String url = "/Hd/zanstatus";
        callHttp(this, Constance.GET_HD_ZAN, url, param);
    }

    //点击记录
    public void addClick(int cate,int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", "" + id);
        // cate goes in as an Integer here, though the other methods send it as a string.
        param.put("cate", cate);
        String url = "/News/addClick";
        callHttp(this, Constance.GET_ADD_CLICK, url, param);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }
}
