/*
 * Links a physician's page to two sources. A request loads the physician's data through
 * ApiCall.call. A local broadcast receiver, registered in the constructor, forwards schedules to
 * the view. The receiver stays registered until detachView unregisters it; until then, broadcasts
 * that arrive while no view is attached are dropped by the getView() check.
 */
package com.alverel.app.exclusive.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;

import com.alverel.app.exclusive.api.ExclusiveApi;
import com.alverel.app.exclusive.data.CloudDoctorParam;
import com.alverel.app.exclusive.data.ScheduleInfo;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;

/**
 * A physician's page: loads the physician (service backend) and, while the page is there, passes a
 * booked schedule ("show_physician_register", sent by the introduction page's AM / PM buttons) to
 * the page as the selected schedule.
 */
public class RecommendPhysicianPresenter extends BasePresenter<RecommendPhysicianView> {

    /**
     * Kept so that detachView unregisters from the same manager the constructor registered with.
     */
    private final LocalBroadcastManager broadcasts;

    private final BroadcastReceiver registerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read as Object and tested with instanceof, so an intent without the extra (null) or
            // with another type is ignored rather than cast.
            Object schedule = intent.getSerializableExtra("schedule_info");
            if (getView() != null && schedule instanceof ScheduleInfo) {
                getView().onScheduleSelected((ScheduleInfo) schedule);
            }
        }
    };

    public RecommendPhysicianPresenter(Context context) {
        super(context);
        broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(registerReceiver, new IntentFilter("show_physician_register"));
    }

    /** An unknown doctor, or a failed load, passes null. */
    public void loadDoctorInfo(CloudDoctorParam param) {
        ApiCall.call(ExclusiveApi.api().loadDoctorInfo(param),
                new ApiCall.Answer<com.alverel.app.framework.apiresult.CloudDoctorListResult<com.alverel.app.exclusive.data.CloudDoctorInfo>>() {
                    @Override
                    public void onResult(com.alverel.app.framework.apiresult.CloudDoctorListResult<com.alverel.app.exclusive.data.CloudDoctorInfo> result) {
                        // A non-zero code shows the server's message and also passes null, so a
                        // refusal from the server looks the same to the view as a transport
                        // failure.
                        if (result.getCode() != 0) ToastUtils.show(result.getMessage());
                        if (getView() != null) getView().onDoctorInfoLoaded(result.getCode() == 0 ? result.getData() : null);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().onDoctorInfoLoaded(null);
                    }
                });
    }

    /** The tabs start on the first page. */
    public void setupTabs(TabLayout tabLayout) {
        // Only selects tab 0 when the layout has at least one tab; an empty TabLayout leaves the
        // view untouched.
        if (getView() != null && tabLayout.getTabCount() > 0) getView().showTab(0);
    }

    @Override
    public void detachView() {
        // Unregistered before the base detach runs. LocalBroadcastManager.getInstance returns a
        // process-wide manager, so skipping this would leave the receiver, and this presenter,
        // held after the page is gone.
        broadcasts.unregisterReceiver(registerReceiver);
        super.detachView();
    }
}
