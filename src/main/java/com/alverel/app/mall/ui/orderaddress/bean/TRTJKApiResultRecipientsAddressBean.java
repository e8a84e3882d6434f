package com.alverel.app.mall.ui.orderaddress.bean;

import java.io.Serializable;

/**
 * A recipient's address as the server keeps it: allAddress is the area's names followed by the
 * street address; isDefault "YES" or "NO".
 */
public class TRTJKApiResultRecipientsAddressBean implements Serializable {
    private String id;
    private String name;
    private String phone;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    private String allAddress;
    private String isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getAddress() {
        return address;
    }

    public String getAllAddress() {
        return allAddress;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
