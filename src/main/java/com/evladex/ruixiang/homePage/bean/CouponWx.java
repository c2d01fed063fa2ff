package com.evladex.ruixiang.homePage.bean;

/**
 * Claimed coupon: data is JSON text for the mini program.
 */
public class CouponWx extends LivingPaymentCheckTypeBean {
}
