/*
 * Carries a main constitution name, the accompanying constitution names and personal assessment
 * entries, with getters that never return null.
 */
package com.alverel.app.exclusive.bean;

import com.alverel.app.exclusive.data.VIPPhysiqueInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description:体质相关模型
 */


public class PhysiqueChartEntity {

    private String physiqueName; //主要体质
    private List<String> assistPhysiqueList;//伴随体质
    private List<VIPPhysiqueInfo> vipPhysiqueInfos;//个人体质评估

    public List<VIPPhysiqueInfo> getVipPhysiqueInfos() {
        // On null, each call returns a new empty list, so items added to it are not kept. Set a
        // list first if it must be modified.
        return vipPhysiqueInfos == null ? new ArrayList<>() : vipPhysiqueInfos;
    }

    public void setVipPhysiqueInfos(List<VIPPhysiqueInfo> vipPhysiqueInfos) {
        this.vipPhysiqueInfos = vipPhysiqueInfos;
    }

    public List<String> getAssistPhysiqueList() {
        return assistPhysiqueList == null ? new ArrayList<>() : assistPhysiqueList;
    }

    public void setAssistPhysiqueList(List<String> assistPhysiqueList) {
        this.assistPhysiqueList = assistPhysiqueList;
    }

    public String getPhysiqueName() {
        // A null name reads as an empty string, so callers need no null check.
        return physiqueName == null ? "" : physiqueName;
    }

    public void setPhysiqueName(String physiqueName) {
        this.physiqueName = physiqueName;
    }
}
