/*
 * Sends account-setting requests: saving member info, checking and setting the pay password,
 * getting an SMS code, resetting a forgotten password, and switching small-amount password-free
 * payment. Each method takes the caller's cancel object and sends a Constance request code, a path
 * and a parameter map through the inherited callHttp.
 */
package com.evladex.ruixiang.personal.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class SettingMmodel extends MyBaseModel{

    //更新会员信息
    public void saveUserInfo(Object cancelSign, Map<String, Object> reqParams){
        // Passes the caller's map through as is; this method adds or checks no keys.
        callHttp(cancelSign, Constance.SAVE_USERINFO, "/Vip/set", reqParams);
    }

    /**检验支付密码*/
    public void checkPass(Object cancelSign, String pass){
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("password", pass);
        // The check sends the password as "password", while setNewPayPW sends it as
        // "pay_password".
        callHttp(cancelSign, Constance.CHECK_PAY_PW, "/Vip/checkPassword", reqParams);
    }

    /**設置支付密碼*/
    public void setNewPayPW(Object cacel, String newpassword){
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("pay_password", newpassword);
        callHttp(cacel, Constance.SET_NEW_PAY_PW, "/Vip/setPayPassword", reqParams);
    }

    //获取验证码
    public void getCode(Object cacel, String phone) {
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("mobile", phone);
        callHttp(cacel, Constance.GET_PHONE_MESSAGE, "/Vip/getcode1", reqParams);
    }

    /**
     * 忘记密码
     * @param cacel
     * @param phone 手机号
     * @param fcode 验证码
     * @param fpwd 密码
     * @param frepwd 确认密码
     */
    public void getChangePwd(Object cacel, String phone, String fcode, String fpwd, String frepwd) {
        Map<String, Object> reqParams = new HashMap<String, Object>();
        reqParams.put("mobile", phone);
        reqParams.put("fcode", fcode);
        reqParams.put("fpwd", fpwd);
        reqParams.put("frepwd", frepwd);
        // Both password fields go to the server as given; the two are not compared here.
        callHttp(cacel, Constance.GET_TO_UPDATE_PASSWORD, "/Vip/submitFPwd", reqParams);
    }

    /**
     * 小额免密
     * @param s s为true时开启小额免密,需要pw参数(用户输入的支付密码)
     *          s为false时关闭小额免密,不需要pw
     */
    public void withoutPw(Object cancel, boolean s, String pw) {
        // Both branches hit the same path, and only the request code and the presence of
        // "password" differ. Turning it on sends the entered password under PAY_WITHOUT_PW, and
        // turning it off sends no map under PAY_NEED_PW, so pw is ignored when s is false.
        if(s) {
            Map<String, Object> reqParams = new HashMap<String, Object>();
            reqParams.put("password", pw);
            callHttp(cancel, Constance.PAY_WITHOUT_PW, "/Vip/payWithOutPassword", reqParams);
        }else{
            callHttp(cancel, Constance.PAY_NEED_PW, "/Vip/payWithOutPassword", null);
        }
    }

    @Override
    public void setDataResponseListener(OnDataResponseListener onDataResponseListener) {
        // Replaces the listener held in the inherited field.
        myOnDataResponseListener = onDataResponseListener;
    }
}
