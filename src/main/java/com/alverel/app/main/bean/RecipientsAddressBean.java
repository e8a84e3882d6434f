/*
 * A recipient address as address/list returns it, read by field name. Only province, city and
 * district have setters, so those three can be changed on a loaded address while the rest stays as
 * loaded.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A stored recipient address (address/list): id, recipient name and phone, province, city,
 * district, street address, and defaults (1 = the member's default address).
 */
public class RecipientsAddressBean implements Serializable {

    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * This is 1 for the member's default address and any other value otherwise.
     */
    private int defaults;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    /**
     * The three region fields have setters, unlike the name, phone and street address.
     */
    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public int getDefaults() {
        return defaults;
    }
}
