package com.alverel.app.mine.data;

import java.io.Serializable;

/**
 * One refund (or cancel) reason the user can pick. Field names are the JSON names (Gson).
 */
public class ServiceRefundResonBean implements Serializable {

    private String Reason;

    public String getReason() {
        return Reason;
    }
}
