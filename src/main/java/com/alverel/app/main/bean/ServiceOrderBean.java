/*
 * Carries one service booking as the server sends it, with getters only, so values come solely
 * from deserialization; every time field stays a string and nothing here parses it.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

/**
 * A service booking (appointment). status: 1 waiting for the store's confirmation, 2 confirmed
 * (waiting for the visit), 3 cancelled, 4 arrived, 5 timed out. Times are text as the server
 * sends them ("yyyy-MM-dd HH:mm:ss").
 */
public class ServiceOrderBean implements Serializable {

    private int id;
    /**
     * Holds the status code listed in the class comment; nothing checks that it lies between 1 and
     * 5, so an unknown code passes through unchanged.
     */
    private int status;
    private String projectName;
    private String storeName;
    private String memberName;
    private String memberMobile;
    private String reservationTime;
    private String remark;
    private String createTime;
    private String updateTime;
    /**
     * The three confirm fields (time, remark, operating time) form one group, and the three store
     * fields below form a matching group; any of them may be absent and then stays null.
     */
    private String confirmTime;
    private String confirmRemark;
    private String confirmOperatingTime;
    private String storeTime;
    private String storeRemark;
    private String storeOperatingTime;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberMobile() {
        return memberMobile;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getConfirmRemark() {
        return confirmRemark;
    }

    public String getConfirmOperatingTime() {
        return confirmOperatingTime;
    }

    public String getStoreTime() {
        return storeTime;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public String getStoreOperatingTime() {
        return storeOperatingTime;
    }
}
