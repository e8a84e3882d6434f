package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.MainPhysiqueResultBean;
import com.alverel.app.exclusive.data.RegulationInfo;
import com.alverel.app.framework.apiresult.AliListResult;

/**
 * The regimen home (ExclusiveMainFragment, ExclusiveMainNewFragment): the followed conditions and
 * the main constitution.
 */
public interface ExclusiveMainView {

    void showRegulations(AliListResult<RegulationInfo> result);

    void showMainPhysique(MainPhysiqueResultBean result);
}
