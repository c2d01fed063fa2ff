package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import com.evladex.ruixiang.homePage.bean.SocketRsp;

/**
 * A payment-socket frame read only for its code ("200", "201", ... "444"), msg and vip_id. Those
 * are the fields of SocketRsp, so this is SocketRsp under the name the payment screens use.
 */
public class BaseSocketRsp extends SocketRsp {
}
