package com.evladex.ruixiang.homePage.bean;

/**
 * Card top-up order: data is the order id.
 */
public class CanteenOrderRsp extends LivingPaymentCheckTypeBean {
}
