package com.evladex.ruixiang.personal.activity.blackgoldcard.model.po;

import com.evladex.ruixiang.homePage.bean.CanteenOrderRsp;

/**
 * /Card/recharge: data is the id of the top-up order just made. The same answer the canteen
 * screen reads as CanteenOrderRsp.
 */
public class CardPreOrderPo extends CanteenOrderRsp {
}
