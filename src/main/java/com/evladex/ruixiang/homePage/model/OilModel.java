/*
 * Sends the fuel-card requests with no state of its own. Unlike the other models it does not
 * extend MyBaseModel. Each method hands the caller's tag and listener straight to
 * HttpManager.getInstance().jwtRequest, together with a request code, a path under /Gasoline and a
 * parameter map or null. Each call therefore names its own listener rather than relying on a
 * stored field.
 */
package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

public class OilModel {

    public void getHistoryAccount(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_OILHIS, "/Gasoline/getHistory", null, listener);
    }

    public void getOilLog(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_OILLOG, "/Gasoline/rechargeLog", null, listener);
    }

    public void getOilLogDetail(Object tag, int oid, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_OILLOG_DETAIL, "/Gasoline/rechargeDetail", map, listener);
    }

    /**
     * Sends the int type under chargeType together with the card number.
     */
    public void getOilInfoByCard(Object tag, String cardNo, int type,MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargeType", type);
        map.put("cardNo", cardNo);
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_OILINFO_BYCARD, "/Gasoline/getInfoByCardNo", map, listener);
    }

    /**
     * Sends a fixed cate of 3 along with name and card number; bandCardH sends no cate and uses
     * the bindGas path instead.
     */
    public void bandCardY(Object tag, String name, String cardNo, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", 3);
        map.put("name", name);
        map.put("cardNo", cardNo);
        HttpManager.getInstance().jwtRequest(tag, Constance.OIL_BANDCARD_Y, "/Gasoline/bandCard", map, listener);
    }

    public void bandCardH(Object tag, String name, String cardNo, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("cardNo", cardNo);
        HttpManager.getInstance().jwtRequest(tag, Constance.OIL_BANDCARD_H, "/Gasoline/bindGas", map, listener);
    }

    public void getOilTel(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_OIL_TEL, "/Gasoline/getInfo", null, listener);
    }

    public void getOilDes(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_GAS_DESCRIPTION, "/Gasoline/description", null, listener);
    }

    /**
     * Same shape as getOilDes, with its own request code and the description1 path.
     */
    public void getOilDes1(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, Constance.GET_GAS_DESCRIPTION1, "/Gasoline/description1", null, listener);
    }

    /**
     * Uses the literal request code 2 rather than a Constance constant; getPetroBindedCard below
     * uses 3.
     */
    public void getSinopecBindedCard(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 2, "/Gasoline/getSinopecCard", null, listener);
    }


    public void getPetroBindedCard(Object tag, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        // The only parameter is a fixed cate of 2.
        map.put("cate", 2);
        HttpManager.getInstance().jwtRequest(tag, 3, "/Gasoline/getCardInfo", map, listener);
    }

}
