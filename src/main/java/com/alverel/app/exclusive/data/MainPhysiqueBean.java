/*
 * Read-only holder for the member's main constitution, its id and name; it is Serializable, so it
 * can be put in an Intent or Bundle.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * 主体质: the member's main constitution.
 */
public class MainPhysiqueBean implements Serializable {

    private int physiqueId;
    private String physiqueName;

    public int getPhysiqueId() {
        return physiqueId;
    }

    public String getPhysiqueName() {
        return physiqueName;
    }
}
