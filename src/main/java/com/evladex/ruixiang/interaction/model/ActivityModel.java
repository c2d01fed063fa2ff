/*
 * Builds request parameters for activity screens and hands each request to callHttp with an
 * endpoint path and a Constance code. The code tags the request so the listener stored through
 * setDataResponseListener can tell which call a response belongs to. One shared instance is
 * offered through getInstance.
 */
package com.evladex.ruixiang.interaction.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class ActivityModel extends MyBaseModel {


    private static ActivityModel mInstance;

    public ActivityModel() {

    }

    /**
     * Lazily creates the shared instance, checking again inside the lock so two threads that both
     * saw null create only one.
     */
    public static ActivityModel getInstance() {
        if (mInstance == null){
            synchronized (ActivityModel.class){
                if (mInstance == null){
                    mInstance = new ActivityModel();
                }
            }
        }
        return mInstance;
    }

    //获取活动列表
    public void getActivityList(int page) {
        Map<String, Object> param = new HashMap<>();
        param.put("page", "" + page);
        String url = "/Activity/getActivity";
        callHttp(this, Constance.GET_ACTIVITY_LIST, url, param);
    }

    //获取活动详情
    public void getActivityDetail(int id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", "" + id);
        String url = "/Activity/getActivityInfo";
        callHttp(this, Constance.GET_ACTIVITY_INFO, url, param);
    }

    //报名活动
    public void postSignActivity(int id, String name, String phone, int count) {
        Map<String, Object> param = new HashMap<>();
        param.put("activity_id", "" + id);
        param.put("name", name);
        param.put("mobile", phone);
        // num is put as an Integer, while the other values are strings.
        param.put("num", count);
        String url = "/Activity/signUp";
        callHttp(this, Constance.GET_ACTIVITY_SIGN, url, param);
    }

    //发表评论
    public void postComment(int id, String comment) {
        Map<String, Object> param = new HashMap<>();
        // Category 3 is fixed here; DynamicModel.postComment sends the same endpoint and code with
        // a category chosen by the caller.
        param.put("cate", "3");
        param.put("id", "" + id);//评论对应id
        param.put("commentValue", comment);//评论
        String url = "/Hd/setComment";
        callHttp(this, Constance.GET_HD_COMMENT, url, param);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Assigning replaces any earlier listener, so on the shared instance the last one
        // registered receives every response.
        myOnDataResponseListener = onDataResponseListener;
    }
}
