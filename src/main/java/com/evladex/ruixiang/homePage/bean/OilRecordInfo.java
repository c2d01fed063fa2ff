package com.evladex.ruixiang.homePage.bean;

/**
 * Oil card recharge records grouped by month: the same shape as RechargeLogRsp.
 */
public class OilRecordInfo extends RechargeLogRsp {
}
