/*
 * Wraps the profile response in a single UserInfo data field; unlike the other wrappers here, it
 * does not extend BaseResponse.
 */
package com.evladex.ruixiang.personal.model.po;

import com.evladex.ruixiang.personal.bean.UserInfo;

/**
 * /Vip/getInfo: the user's profile.
 */
public class UserInfoPO {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }

    public void setData(UserInfo data) {
        this.data = data;
    }
}
