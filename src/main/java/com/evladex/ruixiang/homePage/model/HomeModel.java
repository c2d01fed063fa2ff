/*
 * Provides one shared model instance, created on first use, whose only request fetches the
 * home-page index data through the inherited callHttp with no parameters.
 */
package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

public class HomeModel extends MyBaseModel {

    private HomeModel() {

    }

    private static HomeModel mInstance;
    /**
     * The outer null test skips the lock once the instance exists, and the inner test stops a
     * thread that waited on the lock from building a second one.
     */
    public static HomeModel getInstance() {
        if(mInstance == null) {
            synchronized (HomeModel.class) {
                if(mInstance == null) {
                    mInstance = new HomeModel();
                }
            }
        }
        return  mInstance;
    }

    public void getIndexInfo() {
        String url = "/Info/getIndexInfo";
        callHttp(this, Constance.GET_HOMEPAGE_DATA, url, null);
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;
    }
}
