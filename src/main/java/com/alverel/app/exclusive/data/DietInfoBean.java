package com.alverel.app.exclusive.data;

/**
 * A diet recommended for a condition; salesPrice in cents, as text.
 */
public class DietInfoBean {

    private int id;
    private String name;
    private String picture;
    private String description;
    private String salesPrice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getDescription() {
        return description;
    }

    public String getSalesPrice() {
        return salesPrice;
    }
}
