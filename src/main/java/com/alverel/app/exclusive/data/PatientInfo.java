package com.alverel.app.exclusive.data;

/**
 * A patient for a doctor registration: name and phone.
 */
public class PatientInfo {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
