/*
 * IntroductionPresenter calls this only with non-empty lists from successful replies.
 */
package com.alverel.app.exclusive.ui.fragment;

import com.alverel.app.exclusive.data.ScheduleInfo;
import java.util.List;

/**
 * A physician's schedules.
 */
public interface ScheduleView {

    void showSchedules(List<ScheduleInfo> items);
}
