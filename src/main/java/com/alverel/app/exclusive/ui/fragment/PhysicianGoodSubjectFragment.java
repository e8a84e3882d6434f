/*
 * Lists a doctor's subjects in a horizontal RecyclerView. The doctor must be supplied through
 * setDoctorInfo before loadData, which does all the work. loadData sets a horizontal layout
 * manager, attaches the spacing decoration without stacking copies, and builds a fresh
 * SubjectAdapter from the doctor's subjects. initViews is empty, so the list stays blank until
 * loadData runs.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.SubjectAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;

public class PhysicianGoodSubjectFragment extends AbsMvpFragment {

    private CloudDoctorInfo doctorInfo;

    private RecyclerView recyclerView;

    @Override
    protected BasePresenter createPresenter(Context activity) {
        return newPresenter(activity);
    }

    public void setDoctorInfo(CloudDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    protected SubjectPresenter newPresenter(Context activity) {
        return new SubjectPresenter(activity);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    protected void findViews() {
        recyclerView = getRootView().findViewById(R.id.rv_good_subject);
    }

    @Override
    protected void loadData() {
        // A new layout manager and adapter are created on every call, so calling loadData again
        // rebuilds the list from the current doctorInfo instead of updating it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // only add the spacing decoration when none is attached yet
        if (recyclerView.getItemDecorationCount() > 0) {
            // When decorations are already attached, a new one is added only if slot 0 holds null.
            // For example, on a second loadData the decoration from the first call is found at
            // index 0, so the spacing does not double.
            if (recyclerView.getItemDecorationAt(0) == null) {
                recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 13, 0));
            }
        } else {
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 13, 0));
        }
        // Throws a NullPointerException if doctorInfo is still null. The subjects list goes
        // straight to the new adapter.
        SubjectAdapter subjectAdapter = new SubjectAdapter(doctorInfo.getSubjects());
        recyclerView.setAdapter(subjectAdapter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_subject;
    }
}
