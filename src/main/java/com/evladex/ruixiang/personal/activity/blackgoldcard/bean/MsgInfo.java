package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

/**
 * The bare {code, msg} answer of /Card/transformCard.
 */
public class MsgInfo extends BaseResponse {
}
