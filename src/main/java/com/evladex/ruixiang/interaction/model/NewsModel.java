/*
 * Requests one page of the news list, sending the page number as a string and tagging the call
 * GET_NEWS_LIST so the stored listener can match the response.
 */
package com.evladex.ruixiang.interaction.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class NewsModel extends MyBaseModel {



    //获取news列表
    public void getNewsList(int page) {
        Map<String,Object> param = new HashMap<>();
        param.put("page",""+page);
        String url = "/News/newsList";
        callHttp(this, Constance.GET_NEWS_LIST, url,param);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }
}
