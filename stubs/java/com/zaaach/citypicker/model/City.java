// Stand-in for CityPicker 2.0's City (com.zaaach.citypicker.model), written for this project: a
// city the picker lists and hands back (the app reads only its name).
package com.zaaach.citypicker.model;

public class City {
    private final String name;

    public City(String name, String province, String code) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
