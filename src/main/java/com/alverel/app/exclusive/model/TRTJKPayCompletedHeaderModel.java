/*
 * Holds one address string that is given at construction.
 */
package com.alverel.app.exclusive.model;

public class TRTJKPayCompletedHeaderModel {
    /**
     * There is no getter, so only code in this package can read the field.
     */
    String strAddress;

    public TRTJKPayCompletedHeaderModel(String strAddress) {
        this.strAddress = strAddress;
    }
}
