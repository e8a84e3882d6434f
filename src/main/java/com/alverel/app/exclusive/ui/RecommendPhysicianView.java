/*
 * Takes what RecommendPhysicianPresenter delivers; the doctor list may be null after a refused or
 * failed load.
 */
package com.alverel.app.exclusive.ui;

import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.exclusive.data.ScheduleInfo;
import java.util.List;

/**
 * A physician's page: his data, tabs and schedules.
 */
public interface RecommendPhysicianView {

    void showTab(int tabIndex);

    void onDoctorInfoLoaded(List<CloudDoctorInfo> list);

    void onScheduleSelected(ScheduleInfo scheduleInfo);

    void showLoadingDialog();
}
