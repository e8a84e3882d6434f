/*
 * Holds a count of seconds as text; the getter and setter both turn null into an empty string,
 * while toString prints the raw field.
 */
package com.alverel.app.mine.data;

/**
 * 取消接口返回的数据
 */

public class CountDownBean {

    /**
     * Second : 122
     */

    private String Second;

    public String getSecond() {
        return Second == null ? "" : Second;
    }

    public void setSecond(String Second) {
        this.Second = Second == null ? "" : Second;
    }

    @Override
    public String toString() {
        return "DataBean{" +
                "Second='" + Second + '\'' +
                '}';
    }
}
