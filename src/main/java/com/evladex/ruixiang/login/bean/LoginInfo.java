package com.evladex.ruixiang.login.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * A bare {code, msg} answer of the account and password calls.
 */
public class LoginInfo extends BaseResponse {
}
