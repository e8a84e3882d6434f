package com.alverel.app.exclusive.bean;

/**
 * A hot-crowd solution (condition) the member may follow: subscribeStatus "YES" or "NO".
 */
public class SolutionBean {

    private int id;
    private String name;
    private String subscribeStatus;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSubscribeStatus() {
        return subscribeStatus;
    }
}
