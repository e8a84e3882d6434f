/*
 * Carries one service's number, name, picture, price and description as strings behind getters. It
 * is Serializable, so a whole service can go into an Intent or Bundle as an extra.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * A physiotherapy service; productNumber is its service id (srvId).
 */
public class ServiceProductInfo implements Serializable {

    private String productNumber;
    private String name;
    private String picture;
    /**
     * The price is kept as text, so any sum or comparison has to parse it first.
     */
    private String price;
    private String description;

    public String getProductNumber() {
        return productNumber;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
