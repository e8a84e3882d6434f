/*
 * Requests one solar term's regimen by id through ApiCall.ali and passes its data to the view.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.SolarTermsExclusiveBean;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads a solar term's regimen; a failed load passes null.
 */
public class SolarTermDetailPresenter extends BasePresenter<SolarTermDetailView> {

    public SolarTermDetailPresenter(Context context) {
        super(context);
    }

    public void getSolarTermDetail(String solarTermId) {
        ApiCall.ali(ExclusiveApi.api().loadSolarTerm(solarTermId),
                new ApiCall.Answer<AliObjectResult<SolarTermsExclusiveBean>>() {
                    @Override
                    public void onResult(AliObjectResult<SolarTermsExclusiveBean> result) {
                        // getData returns the field unchanged, so a reply without data also
                        // reaches the view as null.
                        if (getView() != null) getView().showSolarTerm(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        // Calling the view in this branch too means showSolarTerm runs whichever
                        // of the two callbacks fires.
                        if (getView() != null) getView().showSolarTerm(null);
                    }
                });
    }
}
