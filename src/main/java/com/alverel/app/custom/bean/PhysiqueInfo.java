/*
 * Serializable holder for a single integer physique id, which reads 0 when it was never set.
 */
package com.alverel.app.custom.bean;

import java.io.Serializable;

/**
 * 体质的信息
 */
public class PhysiqueInfo implements Serializable {

    private int physiqueId;

    public int getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(int physiqueId) {
        this.physiqueId = physiqueId;
    }
}
