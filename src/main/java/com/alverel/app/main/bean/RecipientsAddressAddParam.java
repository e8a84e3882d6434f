/*
 * The body of address/add: the recipient, phone, province, city, district, street address and
 * whether it becomes the default. memberId is a String here but a long in AddressDefaultParam.
 */
package com.alverel.app.main.bean;

/** The body of address/add. */
public class RecipientsAddressAddParam {

    private String memberId;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Stays 0 unless set; a stored address reports 1 here when it is the member's default.
     */
    private int defaults;

    public void setMemberId(String memberId) {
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

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }
}
