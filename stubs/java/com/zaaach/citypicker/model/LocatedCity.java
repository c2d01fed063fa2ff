// Stand-in for CityPicker 2.0's LocatedCity (com.zaaach.citypicker.model), written for this
// project: the city the caller says the user is in, listed first.
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
