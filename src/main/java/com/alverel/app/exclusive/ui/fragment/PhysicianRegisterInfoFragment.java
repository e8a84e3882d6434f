/*
 * Renders the chosen ScheduleInfo into the text views of a fixed layout when the view is created.
 * The info lives in a plain field, not in the fragment's arguments, so setScheduleInfo must run
 * before onCreateView. With no info, the layout shows unfilled.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.ScheduleInfo;
import com.alverel.app.exclusive.data.WorkStatusInfo;

import java.util.Locale;

/**
 * The registration details of the schedule picked on a physician's page: day, store, address, fee
 * and the places left in the morning and the afternoon.
 */
public class PhysicianRegisterInfoFragment extends Fragment {

    /**
     * Read only in onCreateView, so setting it afterwards does not redraw a view that already
     * exists.
     */
    private ScheduleInfo scheduleInfo;

    public void setScheduleInfo(ScheduleInfo scheduleInfo) {
        this.scheduleInfo = scheduleInfo;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_physician_register_info, container, false);
        // The cost uses the default locale with two decimals after the fixed prefix character, so
        // a price of 58.5 shows as 58.50, or as 58,50 in a locale that uses a decimal comma.
        if (scheduleInfo != null) {
            ((TextView) view.findViewById(R.id.tv_register_date)).setText(scheduleInfo.getWorkDate() + "  " + scheduleInfo.getWeek());
            ((TextView) view.findViewById(R.id.tv_register_store)).setText(scheduleInfo.getWorkSubbh());
            ((TextView) view.findViewById(R.id.tv_register_address)).setText(scheduleInfo.getDefaultSubbh());
            ((TextView) view.findViewById(R.id.tv_register_cost)).setText(
                    String.format(Locale.getDefault(), "\uffe5%.2f", scheduleInfo.getPrice()));
            // Each status adds "title (value)" and two spaces. For example, AM with 3 and PM with
            // 0 give "AM (3)  PM (0)  ", and trim then removes the last two spaces.
            StringBuilder places = new StringBuilder();
            // A null status list leaves the places text empty instead of failing.
            if (scheduleInfo.getWorkstatus() != null) {
                for (WorkStatusInfo status : scheduleInfo.getWorkstatus()) {
                    places.append(status.getTitle()).append(" (").append(status.getValue()).append(")  ");
                }
            }
            ((TextView) view.findViewById(R.id.tv_register_places)).setText(places.toString().trim());
        }
        return view;
    }
}
