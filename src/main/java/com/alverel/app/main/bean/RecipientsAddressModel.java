package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * The address an order is shipped to, as the order confirmation shows and sends it
 * (orderShippingParam): receiver name, mobile and the full address in one line.
 */
public class RecipientsAddressModel implements Serializable {

    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
}
