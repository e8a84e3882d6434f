package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * 饮食调养: a diet of a constitution or a solar term; salesPrice in cents, as text.
 */
public class FoodAttendanceInfo implements Serializable {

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
