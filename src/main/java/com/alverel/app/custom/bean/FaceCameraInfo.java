package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 面诊结果: the id the detection service keeps the result under.
 */
public class FaceCameraInfo implements Serializable {

    private int id;

    public int getId() {
        return id;
    }
}
