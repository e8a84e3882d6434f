/*
 * Plain mutable holder of eight strings, each stored and returned unchanged by its setter and
 * getter, with no validation and null as the starting value for every field.
 */
package com.alverel.app.mine.model;

public class TRTJKPhysicianModel {

    /**
     * Package-private like the other fields, so same-package code may bypass the setters.
     */
    String strMoney;
    String strStatus;
    /**
     * Date and time are two separate strings, so code that needs a single moment must join them
     * itself, and setting one never updates the other.
     */
    String strCheckDate;
    String strCheckTime;
    String strPhysician;
    String strPatient;
    String strStoreName;
    String strAddress;

    public String getStrMoney() {
        return strMoney;
    }

    public void setStrMoney(String strMoney) {
        this.strMoney = strMoney;
    }

    public String getStrStatus() {
        return strStatus;
    }

    public void setStrStatus(String strStatus) {
        this.strStatus = strStatus;
    }

    public String getStrCheckDate() {
        return strCheckDate;
    }

    public void setStrCheckDate(String strCheckDate) {
        this.strCheckDate = strCheckDate;
    }

    public String getStrCheckTime() {
        return strCheckTime;
    }

    public void setStrCheckTime(String strCheckTime) {
        this.strCheckTime = strCheckTime;
    }

    public String getStrPhysician() {
        return strPhysician;
    }

    public void setStrPhysician(String strPhysician) {
        this.strPhysician = strPhysician;
    }

    public String getStrPatient() {
        return strPatient;
    }

    public void setStrPatient(String strPatient) {
        this.strPatient = strPatient;
    }

    public String getStrStoreName() {
        return strStoreName;
    }

    public void setStrStoreName(String strStoreName) {
        this.strStoreName = strStoreName;
    }

    public String getStrAddress() {
        return strAddress;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }
}
