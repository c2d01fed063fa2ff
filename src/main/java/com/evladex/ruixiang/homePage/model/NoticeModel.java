/*
 * Requests a page of notices and reports a click on one notice, each through the inherited
 * callHttp with its own request code.
 */
package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class NoticeModel extends MyBaseModel {

    public void getNoticeList(int page) {
        Map<String, Object> map = new HashMap<>();
        // The page number is sent as a String, e.g. page 2 becomes "2"; getNoticeClick converts
        // the id the same way.
        map.put("page", page+"");
        String url = "/Notice/getNotice";
        callHttp(this, Constance.GET_NOTICE_LIST, url, map);
    }

    public void getNoticeClick(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id+"");
        String url = "/Notice/clickNotice";
        callHttp(this, Constance.GET_NOTICE_CLICK, url, map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;
    }
}
