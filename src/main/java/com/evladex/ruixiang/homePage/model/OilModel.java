package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;
import java.util.Map;

/**
 * This class does not extend MyBaseModel and holds no listener. Each call takes its own tag and
 * listener and goes through HttpManager.jwtRequest.
 */
public class OilModel {

    public void getHistoryAccount(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 42576, "/Gasoline/getHistory", null, listener);
    }

    public void getOilLog(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 42577, "/Gasoline/rechargeLog", null, listener);
    }

    public void getOilLogDetail(Object tag, int oid, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("oid", oid);
        HttpManager.getInstance().jwtRequest(tag, 42578, "/Gasoline/rechargeDetail", map, listener);
    }

    /**
     * The charge type and the card number are both required in the map. type goes out as a boxed
     * Integer.
     */
    public void getOilInfoByCard(Object tag, String cardNo, int type,MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargeType", type);
        map.put("cardNo", cardNo);
        HttpManager.getInstance().jwtRequest(tag, 42579, "/Gasoline/getInfoByCardNo", map, listener);
    }

    /**
     * Binding adds a fixed "cate" of 3 to the map. bandCardH sends only the name and card number,
     * to a different path.
     */
    public void bandCardY(Object tag, String name, String cardNo, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("cate", 3);
        map.put("name", name);
        map.put("cardNo", cardNo);
        HttpManager.getInstance().jwtRequest(tag, 42580, "/Gasoline/bandCard", map, listener);
    }

    public void bandCardH(Object tag, String name, String cardNo, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("cardNo", cardNo);
        HttpManager.getInstance().jwtRequest(tag, 42581, "/Gasoline/bindGas", map, listener);
    }

    public void getOilTel(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 42582, "/Gasoline/getInfo", null, listener);
    }

    public void getOilDes(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 42585, "/Gasoline/description", null, listener);
    }

    public void getOilDes1(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 42592, "/Gasoline/description1", null, listener);
    }

    /**
     * These two calls use the small request numbers 2 and 3, not the 425xx values used by the
     * other calls here.
     */
    public void getSinopecBindedCard(Object tag, MyBaseModel.OnDataResponseListener listener) {
        HttpManager.getInstance().jwtRequest(tag, 2, "/Gasoline/getSinopecCard", null, listener);
    }


    public void getPetroBindedCard(Object tag, MyBaseModel.OnDataResponseListener listener) {
        Map<String, Object> map = new HashMap<>();
        // Sends a fixed cate of 2, where bandCardY sends 3.
        map.put("cate", 2);
        HttpManager.getInstance().jwtRequest(tag, 3, "/Gasoline/getCardInfo", map, listener);
    }

}
