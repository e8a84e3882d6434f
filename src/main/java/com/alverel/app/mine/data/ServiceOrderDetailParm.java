/*
 * Pairs a Token with an OrderId in a serializable parameter object; both are stored and returned
 * exactly as given, null included.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class ServiceOrderDetailParm implements Serializable {

    private String Token;
    private String OrderId;

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String OrderId) {
        this.OrderId = OrderId;
    }
}
