/*
 * Asks the cloud API for the doctors free for one service at a date and time, then hands the list
 * to the view. A failed request shows null rather than an empty list, so the view can tell a
 * failure apart from having no free doctors.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.DoctorBean;

import java.util.List;

/**
 * The doctors free for a service at a day ("yyyyMMdd") and time ("HHmm").
 */
public class DoctorSelectPresenter extends BasePresenter<DoctorSelectView> {

    public DoctorSelectPresenter(Context context) {
        super(context);
    }

    public void loadDoctors(String serviceId, String time, String date) {
        if (getView() == null) return;
        // Sent as SrvID, Time and Date; the method takes time before date, so callers must pass
        // the two in that order.
        ApiCall.cloudList(MineApi.api().listServiceDoctors(MineApi.cloudParams("SrvID", serviceId,
                "Time", time, "Date", date)), new ApiCall.Answer<List<DoctorBean>>() {
            @Override
            public void onResult(List<DoctorBean> doctors) {
                if (getView() == null) return;
                getView().showDoctors(doctors);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().showDoctors(null);
            }
        });
    }
}
