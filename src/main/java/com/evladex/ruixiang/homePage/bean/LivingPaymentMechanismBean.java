/*
 * Maps the pay unit search reply: data is an ArrayList of units, each with string ids for its
 * province, city, bill project and unit, plus a display name. The entries are Serializable, so a
 * chosen unit can go into an Intent or Bundle whole and be read back on another screen.
 */
package com.evladex.ruixiang.homePage.bean;

import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pay units that match a search.
 */
public class LivingPaymentMechanismBean extends BaseResponse {

    /**
     * Null when the reply has no data key; an empty array gives an empty list instead.
     */
    private ArrayList<LivingPaymentMechanismData> data;

    public ArrayList<LivingPaymentMechanismData> getData() {
        return data;
    }

    public void setData(ArrayList<LivingPaymentMechanismData> data) {
        this.data = data;
    }

    /**
     * One pay unit (water, power or gas company) of a city.
     */
    public static class LivingPaymentMechanismData implements Serializable {

        /**
         * All ids are strings, so compare them with equals rather than ==.
         */
        private String provinceId;
        private String cityId;
        /**
         * A bill type project id, the same kind of value that LivingPaymentCheckTypeBean returns
         * as its data.
         */
        private String payProjectId;
        private String payUnitId;
        private String payUnitName;

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getPayProjectId() {
            return payProjectId;
        }

        public void setPayProjectId(String payProjectId) {
            this.payProjectId = payProjectId;
        }

        public String getPayUnitId() {
            return payUnitId;
        }

        public void setPayUnitId(String payUnitId) {
            this.payUnitId = payUnitId;
        }

        public String getPayUnitName() {
            return payUnitName;
        }

        public void setPayUnitName(String payUnitName) {
            this.payUnitName = payUnitName;
        }
    }
}
