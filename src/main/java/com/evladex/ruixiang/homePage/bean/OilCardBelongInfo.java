package com.evladex.ruixiang.homePage.bean;

/**
 * Holder of an oil card: data is the holder name or a message.
 */
public class OilCardBelongInfo extends LivingPaymentCheckTypeBean {
}
