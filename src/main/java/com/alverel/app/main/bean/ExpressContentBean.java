package com.alverel.app.main.bean;

import java.io.Serializable;

/** One step of a shipment's logistics history: when, and what happened. */
public class ExpressContentBean implements Serializable {

    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
