/*
 * The request body that sets or clears a member's default address, built through setters only.
 */
package com.alverel.app.main.bean;

/** The body of address/default and address/cancel/default. */
public class AddressDefaultParam {

    private int addressId;
    private long memberId;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
