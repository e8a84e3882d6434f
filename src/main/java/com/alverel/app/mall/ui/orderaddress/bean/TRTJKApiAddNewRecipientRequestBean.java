/*
 * Write-only holder for a new recipient address, built through its setters and sent as a request
 * body. Province, city and district are held as text ids, not numbers. It offers no getters, so
 * only code that reads fields directly can get its values back.
 */
package com.alverel.app.mall.ui.orderaddress.bean;

/**
 * A new address for the member; area ids as text, isDefault "YES" or "NO".
 */
public class TRTJKApiAddNewRecipientRequestBean {
    private String name;
    private String phone;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    /**
     * Expected to hold "YES" or "NO"; nothing here checks the value.
     */
    private String isDefault;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
