/*
 * Holds one constitution type's id, name and int proportion score from a test report.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;

public class PhysiqueSingleBean implements Serializable {
    /**
     * physiqueId : A00002
     * physiqueName : 阳虚体质
     * proportion : 47
     */

    private String physiqueId;
    private String physiqueName;
    /**
     * Being a primitive int, proportion reads 0 when never set, so an absent score cannot be told
     * apart from a real 0.
     */
    private int proportion;

    public String getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(String physiqueId) {
        this.physiqueId = physiqueId;
    }

    public String getPhysiqueName() {
        return physiqueName;
    }

    public void setPhysiqueName(String physiqueName) {
        this.physiqueName = physiqueName;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }
}
