package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveRequest;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Loads an acupoint.
 */
public class AcupointHealthPresenter extends BasePresenter<AppointmentDetectionView> {

    public AcupointHealthPresenter(Context context) {
        super(context);
    }

    public void requestAcupunctureInfo(int acupointId) {
        ExclusiveRequest.callAli(ExclusiveRequest.api().loadAcupuncture(acupointId), result -> {
            if (getView() != null) getView().showAcupunctureInfo(result);
        });
    }
}
