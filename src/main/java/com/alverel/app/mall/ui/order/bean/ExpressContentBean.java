package com.alverel.app.mall.ui.order.bean;

/**
 * One step of a parcel's tracking.
 */
public class ExpressContentBean {
    private String time;
    private String context;

    public String getTime() {
        return time;
    }

    public String getContext() {
        return context;
    }
}
