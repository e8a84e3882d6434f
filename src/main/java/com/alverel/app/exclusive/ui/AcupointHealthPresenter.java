/*
 * Fetches one acupoint from the exclusive API and passes the whole wrapped result to the attached
 * view.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;

/**
 * Loads an acupoint.
 */
public class AcupointHealthPresenter extends BasePresenter<AppointmentDetectionView> {

    public AcupointHealthPresenter(Context context) {
        super(context);
    }

    public void requestAcupunctureInfo(int acupointId) {
        // The id is sent unchanged. The null check drops the answer when no view is attached, and
        // no failure handler is given here.
        ApiCall.ali(ExclusiveApi.api().loadAcupuncture(acupointId), result -> {
            if (getView() != null) getView().showAcupunctureInfo(result);
        });
    }
}
