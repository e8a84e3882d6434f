/*
 * Requests one condition's detail from the mall api and hands the whole reply to the view, not
 * just its data.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads a followed condition's regimen.
 */
public class RegulationDetailPresenter extends BasePresenter<RegulationDetailView> {

    public RegulationDetailPresenter(Context context) {
        super(context);
    }

    public void loadConditionDetail(int conditionId) {
        // Because the view gets the AliObjectResult itself, checking rspCd and a null data is left
        // to the view.
        ApiCall.ali(ExclusiveApi.api().loadConditionDetail(conditionId), result -> {
            if (getView() != null) getView().onConditionDetailLoaded(result);
        });
    }
}
