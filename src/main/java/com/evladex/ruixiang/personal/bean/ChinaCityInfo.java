/*
 * Models the three-level area tree for the picker: each ChinaCityInfo holds its CityBean list, and
 * each CityBean holds plain district names. The picker asks only for getPickerViewText, which is
 * the one place that reads name.
 */
package com.evladex.ruixiang.personal.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province from the "area" asset, with its cities and their districts. The picker shows the
 * province's name.
 */
public class ChinaCityInfo implements IPickerViewData {

    /**
     * Has no getter; getPickerViewText is its only reader.
     */
    private String name;
    private List<CityBean> city;

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        // Returns name unchanged, which is null until setName runs.
        return name;
    }

    public static class CityBean {

        private String name;
        /**
         * District names as plain strings, the third picker level.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
