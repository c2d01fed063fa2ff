/*
 * Fetches the help centre list and one entry's detail by "id" through the inherited callHttp. Each
 * call is tagged with its own Constance request code.
 */
package com.evladex.ruixiang.personal.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class HelpCentreModel extends MyBaseModel{

    public void getDataList(){
        callHttp(this, Constance.HELP_CENTER_LIST,"/HelpCenter/getList", null);
    }

    public void getDataDetail(int id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        callHttp(this, Constance.HELP_CENTER_DETAIL,"/HelpCenter/getDetail", map);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Replaces the listener held in the inherited myOnDataResponseListener.
        myOnDataResponseListener = onDataResponseListener;
    }
}
