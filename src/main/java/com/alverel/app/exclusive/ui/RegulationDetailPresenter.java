package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads a followed condition's regimen.
 */
public class RegulationDetailPresenter extends BasePresenter<RegulationDetailView> {

    public RegulationDetailPresenter(Context context) {
        super(context);
    }

    public void loadConditionDetail(int conditionId) {
        ExclusiveRequest.callAli(ExclusiveRequest.api().loadConditionDetail(conditionId), result -> {
            if (getView() != null) getView().onConditionDetailLoaded(result);
        });
    }
}
