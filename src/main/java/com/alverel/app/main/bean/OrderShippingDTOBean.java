package com.alverel.app.main.bean;

import java.io.Serializable;

/** Where an order is shipped to (order detail): receiver name, mobile, address. */
public class OrderShippingDTOBean implements Serializable {

    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }
}
