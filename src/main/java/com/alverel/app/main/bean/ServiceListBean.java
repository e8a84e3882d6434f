package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A service (project) a store offers (api/appointment/project/list). store is the id of the
 * store it is booked at; the store detail page sets storeName before passing the service on.
 */
public class ServiceListBean implements Serializable {

    private int id;
    private String name;
    private String subhead;
    private String duration;
    private int virtualAppointment;
    private String originalPrice;
    private String currentPrice;
    private int store;
    private String storeName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getDuration() {
        return duration;
    }

    public int getVirtualAppointment() {
        return virtualAppointment;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public int getStore() {
        return store;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
