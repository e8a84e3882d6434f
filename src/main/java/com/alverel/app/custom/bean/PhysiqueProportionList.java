/*
 * Serializable pairing of a physique name with a float proportion; nothing in this class limits
 * the proportion's range or makes a set of proportions add up to a total.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 综合体质
 */
public class PhysiqueProportionList implements Serializable {

    private String zyPhysiqueName;

    /**
     * Stored as a float, so a value such as 0.1 is held only approximately.
     */
    private float proportion;

    public String getZyPhysiqueName() {
        return zyPhysiqueName;
    }

    public void setZyPhysiqueName(String zyPhysiqueName) {
        this.zyPhysiqueName = zyPhysiqueName;
    }

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }
}
