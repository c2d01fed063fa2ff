package com.zaaach.cityselect.model;

/**
 * A city of the picker. The fields follow the columns of the cities table (DBConfig): name,
 * province, pinyin (or the fixed section label of hot and located cities), code, and china
 * ("1" domestic, "0" foreign).
 */
public class City {

    private String name;
    private String province;
    private String pinyin;
    private String code;
    private String china;

    public City(String name, String province, String pinyin, String code, String china) {
        this.name = name;
        this.province = province;
        this.pinyin = pinyin;
        this.code = code;
        this.china = china;
    }

    public String getName() {
        return name;
    }

    /**
     * The pinyin the picker sorts and groups cities by.
     */
    public String getPinyin() {
        return pinyin;
    }
}
