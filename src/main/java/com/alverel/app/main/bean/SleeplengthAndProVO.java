/*
 * Stores deep sleep, creation time and sleep time as strings, with no null substitution in any
 * getter. The class comment's sample shows both times as long digit strings rather than formatted
 * text, so numeric use needs parsing first.
 */
package com.alverel.app.main.bean;

import java.io.Serializable;

public class SleeplengthAndProVO implements Serializable {

    private String deepSleep;

    public String getDeepSleep() {
        return deepSleep;
    }

    public void setDeepSleep(String deepSleep) {
        this.deepSleep = deepSleep;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    /**
     * createTime : 1615564322645
     * sleepTime : 1615564322645
     */


    private String createTime;
    private String sleepTime;


}
