package com.alverel.app.mine.ui;

import com.alverel.app.framework.apiresult.CloudDoctorListResult;
import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.ServiceWorkTimeBean;
import com.alverel.app.mine.model.ScheduleInfo;

import java.util.List;

public interface MyServiceBookingView extends BaseView {

    void showDoctorSchedule(CloudDoctorListResult<ScheduleInfo> result);

    /** The bookable days and times of the service. */
    void showServiceTimes(List<ServiceWorkTimeBean> serviceTimes);

    /** 0: booked; anything else: refused (the reason was shown). */
    void onBookingResult(int result);
}
