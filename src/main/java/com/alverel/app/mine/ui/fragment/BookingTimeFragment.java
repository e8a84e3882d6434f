/*
 * Shows a given list of time strings in a four-column grid, with no loading of its own.
 * newInstance stores the list on the instance and a copy of it in the arguments. initViews prefers
 * the arguments copy when the key is present, so the list comes back when the fragment is rebuilt
 * from its arguments.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.BookingTimeAdapter;
import com.alverel.app.mine.ui.BookingTimePresenter;
import com.alverel.app.mine.ui.BookingTimeView;

import java.util.ArrayList;
import java.util.List;

public class BookingTimeFragment extends AbsMvpFragment implements BookingTimeView {

    /**
     * Starts empty, so a fragment created without the arguments key shows no cells.
     */
    private List<String> times = new ArrayList<>();
    private RecyclerView recyclerView;
    private BookingTimeAdapter adapter;

    @NonNull
    @Override
    protected BookingTimePresenter createPresenter(Context context) {
        return null;
    }

    public static BookingTimeFragment newInstance(List<String> list) {
        BookingTimeFragment fragment = new BookingTimeFragment();
        fragment.times = list;
        Bundle args = new Bundle();
        // A null list is still stored under the key as null, so initViews finds the key and reads
        // null back.
        args.putStringArrayList("times", list == null ? null : new ArrayList<>(list));
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null && getArguments().containsKey("times")) {
            times = getArguments().getStringArrayList("times");
        }
        // times here is the arguments copy whenever one was supplied; the adapter gets it together
        // with the first argument 0.
        adapter = new BookingTimeAdapter(0, times);
        recyclerView = getRootView().findViewById(R.id.rv_booking_time);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.booking_time_layout;
    }

    @Override
    public void onClick(View v) {

    }

}
