package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.homePage.bean.PreOrderPayRsp;

/**
 * Answer of /Netpay/preOrder: the user id and the net-pay id that the payment socket then names.
 * The same answer the home-page payment screens read as PreOrderPayRsp.
 */
public class PreOrderRsp extends PreOrderPayRsp {
}
