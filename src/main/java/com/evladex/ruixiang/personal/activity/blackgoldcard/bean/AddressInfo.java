package com.evladex.ruixiang.personal.activity.blackgoldcard.bean;

import java.io.Serializable;

/**
 * A delivery address. Serializable: it goes to the edit screen as the "itemInfo" extra.
 */
public class AddressInfo implements Serializable {

    private int id;
    private String name;
    private String mobile;
    /**
     * Province, city and district joined with '/', e.g. "广东省/深圳市/南山区".
     */
    private String pre_address;
    private String address;
    /**
     * 1 for the default address.
     */
    private int is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPre_address() {
        return pre_address;
    }

    public void setPre_address(String pre_address) {
        this.pre_address = pre_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
