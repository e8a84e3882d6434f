/*
 * Holds one selectable entry: a type code, its text and a selected flag. The flag starts false and
 * changes only through setMbSelected.
 */
package com.alverel.app.exclusive.model;

public class TRTJKSkinPhotopinServerModel {
    String strType;
    String strContent;
    boolean mbSelected = false;

    /**
     * Type codes are decimal strings from "1" to "9" rather than ints, so compare strType with
     * equals and not ==.
     */
    public static final String STRING_TYPE_1 = "1";
    public static final String STRING_TYPE_2 = "2";
    public static final String STRING_TYPE_3 = "3";
    public static final String STRING_TYPE_4 = "4";
    public static final String STRING_TYPE_5 = "5";
    public static final String STRING_TYPE_6 = "6";
    public static final String STRING_TYPE_7 = "7";
    public static final String STRING_TYPE_8 = "8";
    public static final String STRING_TYPE_9 = "9";

    /**
     * Returns null until setStrType is called, since the field has no default.
     */
    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrContent() {
        return strContent;
    }

    public void setStrContent(String strContent) {
        this.strContent = strContent;
    }

    public boolean isMbSelected() {
        return mbSelected;
    }

    public void setMbSelected(boolean mbSelected) {
        this.mbSelected = mbSelected;
    }
}
