package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.exclusive.data.SolarTermsBean;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads the 24 solar terms; a failed load passes null, which ends the refresh.
 */
public class SolarTermsListPresenter extends BasePresenter<SolarTermsListView> {

    public SolarTermsListPresenter(Context context) {
        super(context);
    }

    public void getSolarTerms() {
        ExclusiveRequest.callAliList(ExclusiveRequest.api().loadSolarTerms(),
                new ExclusiveRequest.Callback<AliListResult<SolarTermsBean>>() {
                    @Override
                    public void onResult(AliListResult<SolarTermsBean> result) {
                        if (getView() != null) getView().showSolarTerms(result.getData());
                    }

                    @Override
                    public void onFailure(String message) {
                        ExclusiveRequest.Callback.super.onFailure(message);
                        if (getView() != null) getView().showSolarTerms(null);
                    }
                });
    }
}
