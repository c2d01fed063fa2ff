// Stand-in for CityPicker 2.0's HotCity (com.zaaach.citypicker.model), written for this project:
// a city listed under the hot cities.
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
