/*
 * Sends login-related requests to the server through Connect. Each method except getToken reports
 * the outcome to the caller's OnModelResultListener; getToken only stores its result in SPUtils.
 * Passwords are always sent as SecurityUtil's 32-bit MD5 hashes, never as typed. After a
 * successful login, the username and an encoded copy of the password are kept in SPUtils according
 * to the user's remember flags. Requests complete through callbacks, so nothing is available when
 * a method returns.
 */
package com.evladex.ruixiang.login.model;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.evladex.ruixiang.Utils.Connect;
import com.evladex.ruixiang.Utils.Keyutil;
import com.evladex.ruixiang.Utils.SecurityUtil;
import com.evladex.ruixiang.bean.OnModelResultListener;
import com.evladex.ruixiang.login.activity.LoginActivity;
import com.evladex.ruixiang.login.bean.TokenInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginModel {

  public void getToken(){
    Connect connect = new Connect();
    connect.toServer(RequestMethod.POST, "/Base/gettoken", null, new Connect.CallBack() {
      @Override
      public void onSucceed(String json) {
        TokenInfo tokenInfo = JSON.parseObject(json, TokenInfo.class);
        String token = tokenInfo.getData().getToken();
        // The token arrives Base64-encoded. It is decoded and a fixed suffix is appended, and the
        // MD5 of that string is what gets stored under TOKEN.
        String decodeBase64 = SecurityUtil.px_base64Decode(token);
        String s = decodeBase64 + "evladex";
        String md5Encode = SecurityUtil.px_md5Encode(s, SecurityUtil.md5Type_32Bit);
        SPUtils instance = SPUtils.getInstance();
        instance.put("TOKEN", md5Encode);
      }

      @Override
      public void onFailed(String error) {
        LogUtils.d("token获取失败----------->"+error);
      }

      @Override
      public void onError() {

      }
    });
  }


  /**
   * Hashes the password and sends it with the username and LoginActivity's device serial. On
   * success it updates the remembered credentials.
   */
  public void login(final String user, final String pass, final OnModelResultListener listener) {
    Map<String, Object> map = new HashMap<>();
    String px_PasEncode = SecurityUtil.px_md5Encode(pass, SecurityUtil.md5Type_32Bit);
    map.put("username", user);
    map.put("userpass", px_PasEncode);
    map.put("deviceno", LoginActivity.deviceSN);
    Connect connect = new Connect();
    connect.toServer(RequestMethod.POST, "/open/applogin", map, new Connect.CallBack() {
      @Override
      public void onSucceed(String json) {
        // The listener is told first, so the saved credentials are written after the caller has
        // already reacted to the response.
        listener.onSuccessd(json);
        SPUtils instance = SPUtils.getInstance();
        boolean remberuseraccount = instance.getBoolean("REMBER_USERNAME");
        boolean rememberpassword = instance.getBoolean("REMBER_PASSWORD");
        //如果保存了密码就更改账号，或者直接更改账号
        if (remberuseraccount) {
          instance.put("USERNAME", user);
        }

        // Remembering the password also stores the username, even when REMBER_USERNAME is false.
        // The password is stored Keyutil-encoded with the app's default key rather than
        // MD5-hashed.
        if (rememberpassword) {
          instance.put("PASSWORD", Keyutil.encode(Keyutil.getDefaultKey(Utils.getApp()), pass));
          instance.put("USERNAME", user);
        }
      }

      @Override
      public void onFailed(String error) {
        listener.onFailed(error);
      }

      @Override
      public void onError() {
        // A network error is reported through onFailed with a fixed message, so callers handle
        // both failure kinds in one place.
        listener.onFailed("网络错误");
      }
    });
  }

  public void logout(final OnModelResultListener listener) {
    Connect connect = new Connect();
    connect.toServer(RequestMethod.POST, "/Login/logout", null, new Connect.CallBack() {
      @Override
      public void onSucceed(String json) {
        listener.onSuccessd(json);
      }

      @Override
      public void onFailed(String error) {
        listener.onFailed(error);
      }

      @Override
      public void onError() {
        listener.onFailed("网络错误");
      }
    });
  }

  /**
   * 修改密码
   */
  public void changePass(String opass, String npass, String rnpass, final OnModelResultListener listener){
    // All three passwords are hashed the same way. This method does not compare the new and
    // repeated passwords itself.
    Map<String, Object> map = new HashMap<>();
    String p_opass = SecurityUtil.px_md5Encode(opass, SecurityUtil.md5Type_32Bit);
    String p_npass = SecurityUtil.px_md5Encode(npass, SecurityUtil.md5Type_32Bit);
    String p_rnpass = SecurityUtil.px_md5Encode(rnpass, SecurityUtil.md5Type_32Bit);
    map.put("opassword",p_opass);
    map.put("npassword",p_npass);
    map.put("repassword",p_rnpass);
    Connect connect = new Connect();
    connect.toServer(RequestMethod.POST, "/Vip/changepwd", map, new Connect.CallBack() {
      @Override
      public void onSucceed(String json) {
        listener.onSuccessd(json);
      }

      @Override
      public void onFailed(String error) {
        listener.onFailed(error);
      }

      @Override
      public void onError() {
        listener.onFailed("网络错误");
      }
    });
  }

  public void getDeviceSN(){

  }




}
