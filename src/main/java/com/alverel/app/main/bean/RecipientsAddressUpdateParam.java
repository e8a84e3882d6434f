/*
 * Write-only holder for an address update request: setters fill the address id, the owner's member
 * id, the recipient's name and phone, and the province, city, district and street lines.
 */
package com.alverel.app.main.bean;

/** The body of address/update: the address id and all its fields. */
public class RecipientsAddressUpdateParam {

    /**
     * Identifies the stored address being changed; it is an int while memberId is a long.
     */
    private int addressId;
    private long memberId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
