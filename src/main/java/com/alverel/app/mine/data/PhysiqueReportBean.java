/*
 * Holds a constitution test report: the main type's id and name, a report time and a list of
 * per-type scores. Getters return fields unchanged, so any of them can be null.
 */
package com.alverel.app.mine.data;

import java.io.Serializable;
import java.util.List;

/**
 * 验证体质基本信息
 */

public class PhysiqueReportBean implements Serializable {



    /**
     * mainPhysiqueId : A00002
     * mainPhysiqueName : 阳虚体质
     * physiqueItemList : [{"physiqueId":"A00002","physiqueName":"阳虚体质","proportion":47},{"physiqueId":"A00003","physiqueName":"气虚体质","proportion":47},{"physiqueId":"A00001","physiqueName":"平和体质","proportion":35},{"physiqueId":"A00006","physiqueName":"瘀血体质","proportion":35},{"physiqueId":"A00004","physiqueName":"痰湿体质","proportion":17},{"physiqueId":"A00005","physiqueName":"湿热体质","proportion":17},{"physiqueId":"A00007","physiqueName":"气郁体质","proportion":17},{"physiqueId":"A00008","physiqueName":"特禀体质","proportion":11},{"physiqueId":"A00009","physiqueName":"阴虚体质","proportion":11}]
     * reportTime : 2017-10-07 19:03:40
     */

    private String mainPhysiqueId;
    private String mainPhysiqueName;
    private String reportTime;
    /**
     * In the sample the list is ordered by falling proportion and its first entry matches the main
     * id; the proportions 47, 47, 35, 35, 17, 17, 17, 11 and 11 sum to 237, so each is a separate
     * score and not a share of 100.
     */
    private List<PhysiqueSingleBean> physiqueItemList;

    public String getMainPhysiqueId() {
        return mainPhysiqueId;
    }

    public void setMainPhysiqueId(String mainPhysiqueId) {
        this.mainPhysiqueId = mainPhysiqueId;
    }

    public String getMainPhysiqueName() {
        return mainPhysiqueName;
    }

    public void setMainPhysiqueName(String mainPhysiqueName) {
        this.mainPhysiqueName = mainPhysiqueName;
    }

    public List<PhysiqueSingleBean> getPhysiqueItemList() {
        return physiqueItemList;
    }

    public void setPhysiqueItemList(List<PhysiqueSingleBean> physiqueItemList) {
        this.physiqueItemList = physiqueItemList;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

}
