/*
 * Callbacks for the constitution page. The first three are fed by ExclusivePresenter2 and receive
 * null when a load fails, and showVipInfos also receives null when there is no member.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.bean.CurrentSolarBean;
import com.alverel.app.exclusive.data.ExclusiveInfo;
import com.alverel.app.exclusive.data.ExclusivePhysolarTermsBean;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;

import java.util.List;

/**
 * The constitution page of the regimen home (ExclusiveFragment).
 */
public interface ExclusiveView2 {

    void showExclusiveInfo(ExclusiveInfo info);

    void showVipInfos(List<VIPPhysiqueInfo> vipInfos);

    void updateSolarTerm(CurrentSolarBean solarBean);

    /**
     * ExclusivePresenter2 never calls this one.
     */
    void showPhysolarTerms(ExclusivePhysolarTermsBean bean);
}
