/*
 * A City whose third super argument is always the fixed hot-city label.
 */
package com.zaaach.cityselect.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code, String china) {
        super(name, province, "热门城市", code, china);
    }

}
