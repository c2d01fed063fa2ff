package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.homePage.bean.video.VideoVipHistoryRsp;

/**
 * Recent recharge orders (oil cards, phone): the same records as VideoVipHistoryRsp.
 */
public class OilHistoryInfo extends VideoVipHistoryRsp {
}
