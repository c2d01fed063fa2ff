/*
 * Sends the sign-in requests straight through HttpManager's JWT request: the sign-in form, the
 * sign-in itself, and the signed-in days for one month. Each caller passes its own tag and
 * listener instead of storing a listener. All three use request code 1, so a shared listener can
 * tell them apart only by context.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard.model;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class SignInModel {

    public void getSignInInfo(Object tag,MyBaseModel.OnDataResponseListener onDataResponseListener) {
        HttpManager.getInstance().jwtRequest(tag,1, "/Score/signInForm",null,onDataResponseListener);
    }

    public void signIn(Object tag,MyBaseModel.OnDataResponseListener onDataResponseListener) {
        HttpManager.getInstance().jwtRequest(tag,1, "/Score/signIn2",null,onDataResponseListener);
    }

    /**
     * The month string goes out unchanged as the only parameter.
     */
    public void mySignInInfo(Object tag,String month, MyBaseModel.OnDataResponseListener onDataResponseListener) {
        Map<String, Object> param=new HashMap<>();
        param.put("month",month);
        HttpManager.getInstance().jwtRequest(tag,1, "/Score/getSignInDayByMonth", param,onDataResponseListener);
    }

}
