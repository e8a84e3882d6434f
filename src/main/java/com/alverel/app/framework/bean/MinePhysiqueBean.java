/*
 * Serializable physique result: one name plus a list of assist names.
 */
package com.alverel.app.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Desc : (我的页面- 体质测评结果)
 */

public class MinePhysiqueBean implements Serializable {

    private String physiqueName;

    private List<String> assistPhysiqueList;

    public String getPhysiqueName() {
        return physiqueName == null ? "" : physiqueName;
    }

    public void setPhysiqueName(String physiqueName) {
        // Stores null as given; only the getter converts it to empty.
        this.physiqueName = physiqueName;
    }

    public List<String> getAssistPhysiqueList() {
        // Returns a fresh empty list on each call without storing it, so items added to it are
        // lost.
        if (assistPhysiqueList == null) {
            return new ArrayList<>();
        }
        return assistPhysiqueList;
    }

    public void setAssistPhysiqueList(List<String> assistPhysiqueList) {
        this.assistPhysiqueList = assistPhysiqueList;
    }
}
