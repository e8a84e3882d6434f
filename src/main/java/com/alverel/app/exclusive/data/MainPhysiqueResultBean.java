/*
 * Wraps a main-physique lookup result: a flag string and the MainPhysiqueBean it refers to. The
 * flag getter turns null into "", so comparing it with "1" needs no null check. getMainPhysique
 * returns the stored reference and can be null; per the field note, data is present only when the
 * flag is "1".
 */
package com.alverel.app.exclusive.data;

import java.io.Serializable;

/**
 * 描述：专属保健主要的体质
 */
public class MainPhysiqueResultBean implements Serializable {

    /**
     * 返回结果代码  1 有数据 0 无数据
     * 存在主要体质 { @link  MainPhysiqueBean}
     */
    private String hasMainPhysique;

    private MainPhysiqueBean mainPhysique;

    public String getHasMainPhysique() {
        return hasMainPhysique == null ? "" : hasMainPhysique;
    }

    public void setHasMainPhysique(String hasMainPhysique) {
        this.hasMainPhysique = hasMainPhysique;
    }

    public MainPhysiqueBean getMainPhysique() {
        return mainPhysique;
    }

    public void setMainPhysique(MainPhysiqueBean mainPhysique) {
        this.mainPhysique = mainPhysique;
    }

    @Override
    public String toString() {
        return "MainPhysiqueResultBean{" +
                "hasMainPhysique='" + hasMainPhysique + '\'' +
                ", mainPhysique=" + mainPhysique +
                '}';
    }
}
