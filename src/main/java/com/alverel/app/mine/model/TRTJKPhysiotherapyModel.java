/*
 * Plain mutable holder of fourteen strings for one record, each passed through a setter and getter
 * unchanged. Its first eleven fields repeat those of TRTJKDetectionModel by name and order, but
 * the two classes share no supertype, so code filling both must copy each field itself. No value
 * is parsed or checked, and every field starts as null.
 */
package com.alverel.app.mine.model;

public class TRTJKPhysiotherapyModel {
    /**
     * Fields have package access, so same-package classes can assign them directly and bypass the
     * setters.
     */
    String strType;
    String strName;
    /**
     * Money is held as text, so callers must parse it before any sum or comparison.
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
    /**
     * These last three fields are the only ones absent from TRTJKDetectionModel; like the rest
     * they are free text, so the remaining and suggested times carry no numeric or date type.
     */
    String strItem;
    String strLeftTime;
    String strNextSugTime;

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

    public String getStrItem() {
        return strItem;
    }

    public void setStrItem(String strItem) {
        this.strItem = strItem;
    }

    public String getStrLeftTime() {
        return strLeftTime;
    }

    public void setStrLeftTime(String strLeftTime) {
        this.strLeftTime = strLeftTime;
    }

    public String getStrNextSugTime() {
        return strNextSugTime;
    }

    public void setStrNextSugTime(String strNextSugTime) {
        this.strNextSugTime = strNextSugTime;
    }
}
