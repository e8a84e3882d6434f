package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 热点人群解决方案: one solution (a condition), whether the member follows it ("YES" / "NO") and
 * how many do.
 */
public class SolutionBean implements Serializable {

    private int id;
    private String name;
    private String description;
    private String icon;
    private String subscribeStatus;
    private int subscribeNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getIcon() {
        return icon;
    }

    /** "YES" when the member follows the solution, else "NO". */
    public String getSubscribeStatus() {
        return subscribeStatus == null ? "NO" : subscribeStatus;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }
}
