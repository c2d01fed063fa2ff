/*
 * Maps an order type to its server path and sends one jwtRequest with no parameters. Types 1 to 6
 * each have a path; any other value returns early, so no request is made and the listener is never
 * called.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.MyBaseModel;

public class MyOrderModel {


    public void getMyOrder(Object cancelsign, int type, MyBaseModel.OnDataResponseListener listener) {
        String url="";
        if (type==1){
            url = "/Vip/shopOrder";//全球购订单
        }else if (type==2){
            url = "/Vip/rechargeOrder";//充值缴费订单
        }else if (type==3){
            url = "/Cdd/cddOrder";//汽车服务订单
        }else if (type==4){
            url = "/Vip/gasolineOrder";//加油订单
        }else if (type==5){
            url = "/Vip/videoOrder";//视频会员订单
        }else if (type==6){
            url = "/Vip/evcardOrder";//共享汽车订单
        }else {
            return;
        }
        HttpManager.getInstance().jwtRequest(cancelsign, 34, url, null, listener);
    }
}
