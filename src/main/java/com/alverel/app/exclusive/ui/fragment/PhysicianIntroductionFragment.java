/*
 * Shows a doctor's price and a horizontal strip of schedule days, and lets the user choose a day
 * and then a morning or afternoon slot. newInstance stores the doctor in the arguments, and
 * findViews reads it back and wires the views. loadData shows the doctor's price and asks the
 * presenter for schedules, and showSchedules fills the shared list and selects the first day.
 * Tapping a day moves the selection and refreshes the price, the store texts, the remaining counts
 * and both booking buttons. Tapping an enabled slot sends a local broadcast that carries the
 * selected schedule.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ScheduleAdapter;
import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.exclusive.data.CloudDoctorParam;
import com.alverel.app.exclusive.data.ScheduleInfo;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.TokenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhysicianIntroductionFragment extends AbsMvpFragment implements ScheduleView {

    RecyclerView recyclerView;

    ScheduleAdapter adapter;

    CloudDoctorInfo doctorInfo;

    private TextView registerCostView, visitsStoreView, sitStoreView, amRemainNumView, pmRemainNumView, morningSubscribeView, afternoonSubscribeView;

    /**
     * This is the schedule shown and sent with a booking broadcast. It stays null until
     * showSchedules delivers a non-empty list or a day is tapped.
     */
    private ScheduleInfo selectedSchedule;

    /**
     * Shared with ScheduleAdapter. showSchedules replaces its contents, and the tap handler clears
     * every selection flag before setting one.
     */
    List<ScheduleInfo> schedules = new ArrayList<>();

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context activity) {
        return newPresenter(activity);
    }

    /**
     * The fragment has to be built this way, or given the same argument key, because findViews
     * reads getArguments() without a null check.
     */
    public static PhysicianIntroductionFragment newInstance(CloudDoctorInfo doctorInfo) {

        PhysicianIntroductionFragment fragment = new PhysicianIntroductionFragment();
        Bundle args = new Bundle();
        args.putSerializable("INTENT_EXTRA_KEY_CLOUD_DOCTOR_INFO", doctorInfo);
        fragment.setArguments(args);
        return fragment;

    }

    @NonNull
    protected IntroductionPresenter newPresenter(Context activity) {
        return new IntroductionPresenter(activity);
    }

    @Override
    public void onClick(View v) {
        // The two slot views send "is_morning" as the string "true" or "false", not as a boolean.
        // A slot button made unclickable by the schedule logic does not deliver clicks here, and
        // any other view id would still broadcast the action, only without extras.
        Intent showPhysicianRegister = new Intent();
        if (R.id.tv_subscribe_morning == v.getId()) {
            showPhysicianRegister.putExtra("is_morning", "true");
            showPhysicianRegister.putExtra("schedule_info", selectedSchedule);
        } else if (R.id.tv_subscribe_afternoon == v.getId()) {
            showPhysicianRegister.putExtra("is_morning", "false");
            showPhysicianRegister.putExtra("schedule_info", selectedSchedule);
        }
        showPhysicianRegister.setAction("show_physician_register");
        // LocalBroadcastManager delivers this only to receivers registered in this app process for
        // the action.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(showPhysicianRegister);
    }

    @Override
    protected void findViews() {
        // Reads back the doctor stored by newInstance. loadData depends on this value, so
        // findViews must run before loadData.
        doctorInfo = (CloudDoctorInfo) getArguments().getSerializable("INTENT_EXTRA_KEY_CLOUD_DOCTOR_INFO");
        recyclerView = getRootView().findViewById(R.id.rv_list);
        registerCostView = getRootView().findViewById(R.id.tv_register_cost);
        visitsStoreView = getRootView().findViewById(R.id.tv_visits_store);
        sitStoreView = getRootView().findViewById(R.id.tv_sit_store);
        amRemainNumView = getRootView().findViewById(R.id.tv_am_remain_num);
        pmRemainNumView = getRootView().findViewById(R.id.tv_pm_remain_num);
        morningSubscribeView = getRootView().findViewById(R.id.tv_subscribe_morning);
        afternoonSubscribeView = getRootView().findViewById(R.id.tv_subscribe_afternoon);
        morningSubscribeView.setOnClickListener(this);
        afternoonSubscribeView.setOnClickListener(this);

        getRootView().findViewById(R.id.tv_subscribe_morning).setOnClickListener(this);
        getRootView().findViewById(R.id.tv_subscribe_afternoon).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Shows the doctor's base price with the currency sign and two decimals; for example, 35.5
        // becomes the sign followed by 35.50. The default locale decides the decimal separator.
        // The selected schedule's price later replaces this text.
        registerCostView.setText(String.format(Locale.getDefault(), "\uffe5%.2f", doctorInfo.getPrice()));
        CloudDoctorParam cloudDoctorParam = new CloudDoctorParam();
        cloudDoctorParam.setDocCode(doctorInfo.getDocCode());
        // The token is read at call time, so the request uses whatever token TokenUtils holds at
        // that moment.
        cloudDoctorParam.setToken(TokenUtils.getToken());
        ((IntroductionPresenter) getPresenter()).loadSchedules(cloudDoctorParam);
    }

    @Override
    protected void initViews() {

        adapter = new ScheduleAdapter(schedules);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tapping the day that is already selected skips every update and only refreshes
                // the adapter.
                if (!schedules.get(position).isMbSelected()) {
                    for (ScheduleInfo scheduleInfo : schedules) {
                        scheduleInfo.setMbSelected(false);
                    }
                    schedules.get(position).setMbSelected(true);
                    // Workstatus index 0 is treated as the morning count and index 1 as the
                    // afternoon count. Each value must parse as an integer, and the list needs at
                    // least two entries. For example, values "3" and "0" enable the morning
                    // button, disable the afternoon one, and show (3) and (0).
                    if (Integer.parseInt(schedules.get(position).getWorkstatus().get(0).getValue()) > 0) {
                        morningSubscribeView.setClickable(true);
                        // getActivity() must be non-null, so the fragment has to be attached when
                        // a day is tapped.
                        morningSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg));
                        morningSubscribeView.setText(getText(R.string.book));
                    } else {
                        morningSubscribeView.setText(getText(R.string.cannot_book));
                        morningSubscribeView.setClickable(false);
                        morningSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg_can_select));
                    }

                    if (Integer.parseInt(schedules.get(position).getWorkstatus().get(1).getValue()) > 0) {
                        afternoonSubscribeView.setClickable(true);
                        afternoonSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg));
                        afternoonSubscribeView.setText(getText(R.string.book));
                    } else {
                        afternoonSubscribeView.setText(getText(R.string.cannot_book));
                        afternoonSubscribeView.setClickable(false);
                        afternoonSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg_can_select));
                    }

                    amRemainNumView.setText("(" + schedules.get(position).getWorkstatus().get(0).getValue() + ")");
                    pmRemainNumView.setText("(" + schedules.get(position).getWorkstatus().get(1).getValue() + ")");
                    selectedSchedule = schedules.get(position);
                    // The price and store texts follow the tapped schedule and replace the
                    // doctor's base price set in loadData.
                    registerCostView.setText(String.format(Locale.getDefault(), "\uffe5%.2f", selectedSchedule.getPrice()));
                    visitsStoreView.setText(selectedSchedule.getDefaultSubbh());
                    sitStoreView.setText(selectedSchedule.getWorkSubbh());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physician_introduction;
    }

    @Override
    public void showSchedules(List<ScheduleInfo> items) {
        // The list is replaced, not appended to. When it is not empty, the first schedule
        // becomes the default selection.
        schedules.clear();
        schedules.addAll(items);
        // The adapter from initViews must already exist. With an empty list, the rows are cleared,
        // but selectedSchedule, the labels and the button states keep their previous values.
        if (schedules.isEmpty()) {
            adapter.notifyDataSetChanged();
            return;
        }
        // Only the first entry is flagged here; the other entries keep whatever flag they arrived
        // with.
        schedules.get(0).setMbSelected(true);

        registerCostView.setText(String.format(Locale.getDefault(), "\uffe5%.2f", schedules.get(0).getPrice()));
        visitsStoreView.setText(schedules.get(0).getDefaultSubbh());
        sitStoreView.setText(schedules.get(0).getWorkSubbh());

        selectedSchedule = schedules.get(0);

        // Follows the same rules as the tap handler: a count above 0 enables booking, otherwise
        // the button shows the cannot-book label and is made unclickable. Workstatus needs two
        // entries that parse as integers.
        if (Integer.parseInt(selectedSchedule.getWorkstatus().get(0).getValue()) > 0) {
            morningSubscribeView.setClickable(true);
            morningSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg));
            morningSubscribeView.setText(getText(R.string.book));
        } else {
            morningSubscribeView.setText(getText(R.string.cannot_book));
            morningSubscribeView.setClickable(false);
            morningSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg_can_select));
        }

        if (Integer.parseInt(selectedSchedule.getWorkstatus().get(1).getValue()) > 0) {
            afternoonSubscribeView.setClickable(true);
            afternoonSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg));
            afternoonSubscribeView.setText(getText(R.string.book));
        } else {
            afternoonSubscribeView.setText(getText(R.string.cannot_book));
            afternoonSubscribeView.setClickable(false);
            afternoonSubscribeView.setBackground(getActivity().getDrawable(R.drawable.ic_exclusive_btn_bg_can_select));
        }

        amRemainNumView.setText("(" + schedules.get(0).getWorkstatus().get(0).getValue() + ")");
        pmRemainNumView.setText("(" + schedules.get(0).getWorkstatus().get(1).getValue() + ")");

        adapter.notifyDataSetChanged();
    }
}
