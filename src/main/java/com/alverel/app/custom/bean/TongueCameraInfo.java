package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 舌诊结果: the id the detection service keeps the result under.
 */
public class TongueCameraInfo implements Serializable {

    private int id;

    public int getId() {
        return id;
    }
}
