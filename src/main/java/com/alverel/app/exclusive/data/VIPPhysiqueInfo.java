/*
 * Holds one physique entry for a member with an id, a name, an integer proportion and a
 * description, and prints all four in toString.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

public class VIPPhysiqueInfo implements Serializable {

    private int physiqueId;
    private String physiqueName;
    private int proportion;
    private String description;

    @Override
    public String toString() {
        return "VIPPhysiqueInfo{" +
                "physiqueId=" + physiqueId +
                ", physiqueName='" + physiqueName + '\'' +
                ", proportion=" + proportion +
                ", description='" + description + '\'' +
                '}';
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    /**
     * Both setter and getter replace null with an empty string, so description is never null once
     * set. physiqueName has no such guard, and getPhysiqueName can return null.
     */
    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public int getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(int physiqueId) {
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
