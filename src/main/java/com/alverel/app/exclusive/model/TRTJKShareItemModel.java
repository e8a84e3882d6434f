/*
 * Holds the text, type and resource id for one item, read and written through getters and setters.
 */
package com.alverel.app.exclusive.model;

public class TRTJKShareItemModel {
    String strText;
    /**
     * Starts at -1 until setmResId is called, so callers can tell an unset id from an id that was
     * set.
     */
    int mResId = -1;
    String strType;

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public int getmResId() {
        return mResId;
    }

    public void setmResId(int mResId) {
        this.mResId = mResId;
    }

    public String getStrText() {
        return strText;
    }

    public void setStrText(String strText) {
        this.strText = strText;
    }
}
