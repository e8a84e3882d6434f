/*
 * Requests a physician's schedules through ApiCall.call and shows them on the ScheduleView.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.CloudDoctorParam;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;

/**
 * Loads a physician's schedules (the service backend).
 */
public class IntroductionPresenter extends BasePresenter<ScheduleView> {

    public IntroductionPresenter(Context context) {
        super(context);
    }

    public void loadSchedules(CloudDoctorParam param) {
        ApiCall.call(ExclusiveApi.api().loadSchedules(param), result -> {
            // A non-zero code shows the server's message and leaves the view unchanged. A
            // successful but empty list also calls nothing, so the view keeps whatever it showed
            // before.
            if (result.getCode() != 0) {
                ToastUtils.show(result.getMessage());
            } else if (getView() != null && !result.getData().isEmpty()) {
                getView().showSchedules(result.getData());
            }
        });
    }
}
