package com.evladex.ruixiang.homePage.bean.video;

import com.evladex.ruixiang.homePage.bean.RechargeLogRsp;

/**
 * Video membership recharge records grouped by month: the same shape as RechargeLogRsp.
 */
public class VideoVipLogRsp extends RechargeLogRsp {
}
