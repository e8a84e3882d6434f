/*
 * Holds one physique type's descriptive texts and a list of goods, with getters that never hand
 * back null. Each String getter turns a null field into an empty string, and the list getter turns
 * a null list into an empty one. Setters store whatever they are given, null included, so the
 * substitution happens only on read.
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhysiqueIllustrateBean implements Serializable {

    /**
     * Primitive, so it reads 0 until setPhysiqueId is called.
     */
    private int physiqueId;
    private String physiqueName; // 体质名称
    private String summary;// 综述
    private String feature;// 形体特征
    private String performance;// 常见表现
    private String psychology;// 心理特征
    private String incidenceTendency;// 发病倾向
    private String adaptability;// 对外界环境的适应能力
    /**
     * Read through getGoodsList, which builds a new empty ArrayList on each call while this field
     * is null. Items added to that returned list are not kept here, so callers must pass a list to
     * setGoodsList to store goods.
     */
    private List<GoodsInfo> goodsList;

    public int getPhysiqueId() {
        return physiqueId;
    }

    public void setPhysiqueId(int physiqueId) {
        this.physiqueId = physiqueId;
    }

    public String getPhysiqueName() {
        return physiqueName == null ? "" : physiqueName;
    }

    public void setPhysiqueName(String physiqueName) {
        this.physiqueName = physiqueName;
    }

    public String getSummary() {
        return summary == null ? "" : summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getFeature() {
        return feature == null ? "" : feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getPerformance() {
        return performance == null ? "" : performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getPsychology() {
        return psychology == null ? "" : psychology;
    }

    public void setPsychology(String psychology) {
        this.psychology = psychology;
    }

    public String getIncidenceTendency() {
        return incidenceTendency == null ? "" : incidenceTendency;
    }

    public void setIncidenceTendency(String incidenceTendency) {
        this.incidenceTendency = incidenceTendency;
    }

    public String getAdaptability() {
        return adaptability == null ? "" : adaptability;
    }

    public void setAdaptability(String adaptability) {
        this.adaptability = adaptability;
    }

    public List<GoodsInfo> getGoodsList() {
        return goodsList == null ? new ArrayList<GoodsInfo>() : goodsList;
    }

    public void setGoodsList(List<GoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }
}
