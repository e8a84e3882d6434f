/*
 * Plain mutable holder of eleven strings describing one record, each exposed through a getter and
 * a setter that store and return the value unchanged. Nothing is parsed or validated, so amounts
 * and times are kept exactly as text, and every field is null until assigned.
 */
package com.alverel.app.mine.model;

public class TRTJKDetectionModel {
    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * and skip the setters; a change to a setter's behaviour would not reach those direct
     * accesses.
     */
    String strType;
    String strName;
    /**
     * Money stays a String, so no rounding or currency formatting happens here, and any arithmetic
     * needs parsing by the caller.
     */
    String strMoney;
    String strStatus;
    String strConsultingRoom;
    String strTime;
    String strContact;
    String strStoreName;
    String strAddress;
    String strCheckTime;
    String strCancelTime;

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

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

    public String getStrConsultingRoom() {
        return strConsultingRoom;
    }

    public void setStrConsultingRoom(String strConsultingRoom) {
        this.strConsultingRoom = strConsultingRoom;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrContact() {
        return strContact;
    }

    public void setStrContact(String strContact) {
        this.strContact = strContact;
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

    public String getStrCheckTime() {
        return strCheckTime;
    }

    public void setStrCheckTime(String strCheckTime) {
        this.strCheckTime = strCheckTime;
    }

    public String getStrCancelTime() {
        return strCancelTime;
    }

    public void setStrCancelTime(String strCancelTime) {
        this.strCancelTime = strCancelTime;
    }
}
