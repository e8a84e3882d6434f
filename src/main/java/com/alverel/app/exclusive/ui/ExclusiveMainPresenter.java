/*
 * Fetches the followed conditions and the main constitution for the member id from
 * ExclusiveApi.memberId(). loadRegulations always ends in exactly one showRegulations call, fed by
 * the server result or by a fresh empty result. loadMainPhysique calls the view only on success
 * and stays silent for a guest, so the view must not wait on it before drawing the page.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;

import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.RegulationInfo;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads the conditions the member follows and the member's main constitution. A guest, or a
 * failed load, gets an empty list of conditions, so the home still shows the constitution page.
 */
public class ExclusiveMainPresenter extends BasePresenter<ExclusiveMainView> {

    public ExclusiveMainPresenter(Context context) {
        super(context);
    }

    public void loadRegulations() {
        String memberId = ExclusiveApi.memberId();
        if (memberId == null) {
            // An empty AliListResult rather than null, so the view handles a guest the same way as
            // an empty server answer.
            if (getView() != null) getView().showRegulations(new AliListResult<RegulationInfo>());
            return;
        }
        // The full Answer form makes onFailure reach the view too, so the home is drawn even when
        // the request fails.
        ApiCall.ali(ExclusiveApi.api().loadRegulations(memberId),
                new ApiCall.Answer<AliListResult<RegulationInfo>>() {
                    @Override
                    public void onResult(AliListResult<RegulationInfo> result) {
                        if (getView() != null) getView().showRegulations(result);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().showRegulations(new AliListResult<RegulationInfo>());
                    }
                });
    }

    public void loadMainPhysique() {
        String memberId = ExclusiveApi.memberId();
        // No member means no request and no view call, so the view keeps whatever constitution it
        // last showed.
        if (memberId == null) return;
        // Lambda form: no failure handler is given here, so a failed load calls nothing on the
        // view.
        ApiCall.ali(ExclusiveApi.api().loadMainPhysique(memberId),
                result -> {
                    if (getView() != null) getView().showMainPhysique(result.getData());
                });
    }
}
