package com.alverel.app.mine.model;

/**
 * A favourite diet (饮食调养). Field names are the JSON names (Gson).
 */
public class DietListBean {

    private int dietId;
    private String name;
    private String picture;
    private String description;
    private String time;

    public int getDietId() {
        return dietId;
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

    public String getTime() {
        return time;
    }
}
