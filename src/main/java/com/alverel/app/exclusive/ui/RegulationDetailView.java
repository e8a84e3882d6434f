package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.ConditionDetailInfo;
import com.alverel.app.framework.apiresult.AliObjectResult;

/**
 * One followed condition's page on the regimen home.
 */
public interface RegulationDetailView {

    void onConditionDetailLoaded(AliObjectResult<ConditionDetailInfo> conditionDetailInfo);
}
