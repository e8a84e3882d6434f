/*
 * setServiceTimes loads the days, makes one tab per day and opens the first. showDay refills the
 * shared times list, which the grid adapter shows, from that day's work-time parts, and clears the
 * chosen time. The day field and the adapter's selected position together name the choice, so
 * confirm reads times.get(selected) and days.get(day).
 */
package com.alverel.app.mine.ui.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.BookingTimeAdapter;
import com.alverel.app.mine.data.ServiceWorkTimeBean;
import com.alverel.app.mine.data.WorkTimeBean;
import com.alverel.app.mine.data.WorkTimeSubBean;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Picks a day (tabs) and a free time of it; confirm (tv_ok) hands the time ("HH:mm") and the day
 * ("MM-dd") to the listener as the first two arguments.
 */
public class ServiceTimeDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * The days as given, in tab order, so a tab's position is its index here.
     */
    private final List<ServiceWorkTimeBean> days = new ArrayList<>();
    /**
     * Only the shown day's times. The adapter was handed this same list object, so the list is
     * refilled in place, never replaced.
     */
    private final List<String> times = new ArrayList<>();
    private BookingTimeAdapter adapter;
    private TabLayout tabs;
    private OnViewClickListener listener;
    /**
     * Index in days of the shown tab. Only showDay sets it.
     */
    private int day;

    public ServiceTimeDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        tabs = (TabLayout) findViewById(R.id.tl_days);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_booking_time);
        adapter = new BookingTimeAdapter(-1, times);
        // Four times to a row.
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // A tap only marks the time. Nothing is sent until confirm.
                adapter.setSelected(position);
            }
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs shows that day's times and drops any time picked on the previous
                // day.
                showDay(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mine_popup_service_time);
    }

    public void setServiceTimes(List<ServiceWorkTimeBean> serviceTimes) {
        days.clear();
        if (serviceTimes != null) days.addAll(serviceTimes);
        tabs.removeAllTabs();
        for (ServiceWorkTimeBean d : days) {
            // Each tab is added unselected (false). The first tab is selected below, once all tabs
            // are in. The label is the date and the weekday, joined by a space.
            tabs.addTab(tabs.newTab().setText(d.getWorkDate() + " " + d.getWeek()), false);
        }
        if (!days.isEmpty()) {
            TabLayout.Tab first = tabs.getTabAt(0);
            if (first != null) first.select();
            // Calling showDay directly makes the first day appear even if select() fires no
            // callback. When the callback does fire, showDay runs twice with the same result.
            showDay(0);
        } else {
            // With no days, the grid list is emptied and the choice cleared.
            times.clear();
            adapter.setSelected(-1);
        }
    }

    private void showDay(int index) {
        day = index;
        times.clear();
        // The day's parts, each holding several times, are flattened in order into one list. For
        // example, parts with 2 and 3 times give 5 cells, at positions 0 to 4.
        for (WorkTimeBean part : days.get(index).getWorkTime()) {
            for (WorkTimeSubBean t : part.getTime()) times.add(t.getValue());
        }
        adapter.setSelected(-1);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ok) {
            // A negative position means no time was tapped since the last day switch. The popup
            // stays open.
            int selected = adapter.getSelected();
            if (selected < 0) {
                ToastUtils.show("请选择预约时间");
                return;
            }
            dismiss();
            // The popup closes before the listener runs. The date is the shown day's getWorkDate,
            // passed as is.
            if (listener != null) listener.onViewClick(v, times.get(selected), days.get(day).getWorkDate());
        } else {
            dismiss();
        }
    }
}
