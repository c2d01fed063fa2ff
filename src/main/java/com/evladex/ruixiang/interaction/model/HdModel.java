/*
 * Requests the home data from /Hd/index with no parameters, tagging it GET_HD_INDEX for the
 * listener stored through setDataResponseListener.
 */
package com.evladex.ruixiang.interaction.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

public class HdModel extends MyBaseModel {


    //获取hd首页数据
    public void getHdIndex() {
        String url = "/Hd/index";
        callHttp(this, Constance.GET_HD_INDEX, url, null);
    }


    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        myOnDataResponseListener = onDataResponseListener;
    }
}
