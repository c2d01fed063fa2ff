package com.evladex.ruixiang.personal.activity.mycardpkg.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * The {code, msg} answer of /BlackCard/addCard.
 */
public class BindBgCardInfo extends BaseResponse {
}
