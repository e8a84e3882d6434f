package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A store of the appointment service (api/appointment/store/list): picture, name, address, the
 * review line and score shown on its card, and the opening hours, phone and detail picture of
 * its detail page.
 */
public class StoreInfoBean implements Serializable {

    private int id;
    private String name;
    private String address;
    private String userReviews;
    private double score;
    private String businessHours;
    private String contactPhone;
    private String picture;
    private String detailPicture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUserReviews() {
        return userReviews;
    }

    public double getScore() {
        return score;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getPicture() {
        return picture;
    }

    public String getDetailPicture() {
        return detailPicture;
    }
}
