/*
 * Requests the whole solar-term list through ApiCall.ali and passes it to the view.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.SolarTermsBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the 24 solar terms; a failed load passes null, which ends the refresh.
 */
public class SolarTermsListPresenter extends BasePresenter<SolarTermsListView> {

    public SolarTermsListPresenter(Context context) {
        super(context);
    }

    public void getSolarTerms() {
        ApiCall.ali(ExclusiveApi.api().loadSolarTerms(),
                new ApiCall.Answer<AliListResult<SolarTermsBean>>() {
                    @Override
                    public void onResult(AliListResult<SolarTermsBean> result) {
                        // AliListResult.getData never returns null, so a successful reply always
                        // gives the view a list, perhaps empty; only a failure gives null.
                        if (getView() != null) getView().showSolarTerms(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().showSolarTerms(null);
                    }
                });
    }
}
