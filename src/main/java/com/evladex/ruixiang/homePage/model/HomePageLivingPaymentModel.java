/*
 * Sends the requests of a bill-payment flow. Each method packs its arguments into a new map and
 * passes it to the inherited callHttp with its own request code and a path under /LifePay, giving
 * the model itself as the first argument. The methods keep no state between calls, so callers must
 * carry the province, city, project and pay-unit ids from one step to the next. The only listener
 * this class supplies is the one stored by setDataResponseListener.
 */
package com.evladex.ruixiang.homePage.model;

import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.MyBaseModel;

import java.util.HashMap;

public class HomePageLivingPaymentModel extends MyBaseModel {

    public void getCityPayList(String cityId) {
        HashMap<String, Object> params = new HashMap<>();
        // The city id goes under the key city here, while checkSelectPayment and the later calls
        // send it as cityId.
        params.put("city", cityId);
        callHttp(this, Constance.HOMEPAGE_LIVING_PAYMENT_LIST, "/LifePay/getHistory", params);
    }

    public void checkSelectCity(String cityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("city", cityId);
        callHttp(this, Constance.HOMEPAGE_LIVING_PAYMENT_CHECK_CITY, "/LifePay/checkSelectCity", params);
    }

    public void checkSelectPayment(int cateId, String provId, String cityId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cate", cateId);
        params.put("provId", provId);
        params.put("cityId", cityId);
        callHttp(this, Constance.HOMEPAGE_LIVING_PAYMENT_CHECK_PAYMENT, "/LifePay/checkLifePay", params);
    }

    public void getMechanismList(String provId, String cityId, String projectId, String keyword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("provId", provId);
        params.put("cityId", cityId);
        params.put("projectId", projectId);
        // The search text is sent under searchVal; a null keyword is still put into the map as a
        // null value, since HashMap accepts null values.
        params.put("searchVal", keyword);
        callHttp(this, Constance.HOMEPAGE_LIVING_PAYMENT_MECHANISM_LIST, "/LifePay/getMechanismList", params);
    }

    public void getAccountInfo(String provId, String cityId, String projectId, String payUnitId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("provId", provId);
        params.put("cityId", cityId);
        params.put("projectId", projectId);
        params.put("payUnitId", payUnitId);
        callHttp(this, Constance.HOMEPAGE_LIVING_PAYMENT_ACCOUNT_INFO, "/LifePay/getAccountInfo", params);
    }

    public void getConfirmInfo(int cateId, String provId, String cityId, String provName, String cityName, String projectId, String payUnitId, String payUnitName, String account, float price) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cate", cateId);
        params.put("provId", provId);
        params.put("cityId", cityId);
        params.put("prov", provName);
        params.put("city", cityName);
        params.put("projectId", projectId);
        params.put("payUnitId", payUnitId);
        params.put("payUnitName", payUnitName);
        params.put("account", account);
        params.put("price", price);

    }

    /**
     * Sends both the ids and the display names of province and city, and puts the caller's jsonArr
     * string unchanged under payModeArr before posting to the confirm path.
     */
    public void getConfirmInfoNew(int cateId, String provId, String cityId, String provName, String cityName, String projectId, String payUnitId, String payUnitName, String account, String jsonArr) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cate", cateId);
        params.put("provId", provId);
        params.put("cityId", cityId);
        params.put("prov", provName);
        params.put("city", cityName);
        params.put("projectId", projectId);
        params.put("payUnitId", payUnitId);
        params.put("payUnitName", payUnitName);
        params.put("account", account);
        params.put("payModeArr", jsonArr);
        callHttp(this, Constance.HOMEPAGE_LIVING_PAYMENT_CONFIRM, "/LifePay/getConfirmInfo_new", params);
    }

    /**
     * Replaces any listener set before; none of the request methods pass a listener to callHttp
     * themselves.
     */
    @Override
    public void setDataResponseListener(OnDataResponseListener l) {
        myOnDataResponseListener = l;
    }
}
