package com.evladex.ruixiang.personal.activity.scoreshop.model.po;

/**
 * The {code, msg} answer of /Score/exchange.
 */
public class ScoreExchangeBalanceSubmitPO extends BaseResponse {
}
