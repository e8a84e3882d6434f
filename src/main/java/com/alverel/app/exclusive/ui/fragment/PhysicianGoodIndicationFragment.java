/*
 * Shows a doctor's major as text in a single TextView. The CloudDoctorInfo must be passed through
 * setDoctorInfo before loadData runs, because loadData reads it without a null check. findViews
 * must also have run first so that the TextView exists.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.CloudDoctorInfo;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;

public class PhysicianGoodIndicationFragment extends AbsMvpFragment {

    private CloudDoctorInfo doctorInfo;

    private TextView indicationView = null;

    @Override
    protected BasePresenter createPresenter(Context activity) {
        return newPresenter(activity);
    }

    /**
     * Only stores the reference; nothing is displayed until loadData runs.
     */
    public void setDoctorInfo(CloudDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    protected IndicationPresenter newPresenter(Context contex) {
        return new IndicationPresenter(contex);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void findViews() {
        indicationView = getRootView().findViewById(R.id.tv_indication);
    }

    @Override
    protected void loadData() {
        // Throws a NullPointerException if setDoctorInfo was never called.
        indicationView.setText(this.doctorInfo.getMajor());
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_indication;
    }

}
