package com.alverel.app.mine.ui;

import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.DoctorBean;
import com.alverel.app.mine.model.ScheduleInfo;

import java.util.List;

public interface DoctorSelectView extends BaseView {

    void showSchedules(CloudDoctorListResult<ScheduleInfo> result);

    /** The doctors free then; null when they could not be loaded. */
    void showDoctors(List<DoctorBean> doctors);
}
