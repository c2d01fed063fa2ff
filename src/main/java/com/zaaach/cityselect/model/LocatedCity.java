/*
 * A City whose third super argument is always the fixed located-city label.
 */
package com.zaaach.cityselect.model;

public class LocatedCity extends City{

    public LocatedCity(String name, String province, String code, String china) {
        super(name, province, "定位城市", code, china);
    }
}
