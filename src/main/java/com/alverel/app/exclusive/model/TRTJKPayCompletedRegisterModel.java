package com.alverel.app.exclusive.model;

/**
 * Holds the display fields of one registration as plain strings, read and written through paired
 * getters and setters.
 */
public class TRTJKPayCompletedRegisterModel {
    String strDate;
    String strTime;
    String strPhysician;
    String strTitles;
    /**
     * The cost is kept as text, so no arithmetic or formatting is applied here; whatever string is
     * set is returned unchanged.
     */
    String strCost;
    /**
     * All six fields start as null and are never defaulted, so callers that display them must
     * handle null.
     */
    String strPatient;

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public String getStrPhysician() {
        return strPhysician;
    }

    public void setStrPhysician(String strPhysician) {
        this.strPhysician = strPhysician;
    }

    public String getStrTitles() {
        return strTitles;
    }

    public void setStrTitles(String strTitles) {
        this.strTitles = strTitles;
    }

    public String getStrCost() {
        return strCost;
    }

    public void setStrCost(String strCost) {
        this.strCost = strCost;
    }

    public String getStrPatient() {
        return strPatient;
    }

    public void setStrPatient(String strPatient) {
        this.strPatient = strPatient;
    }
}
