package com.evladex.ruixiang.personal.activity.mycardpkg.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * A bare {code, msg} answer.
 */
public class BaseInfo extends BaseResponse {
}
