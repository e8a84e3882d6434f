/*
 * Inflates fragment_physical_examination and does nothing more. Every init hook and the click
 * handler are empty, and the CartPresenter it creates is never called in this file.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;

public class HospitalFragement extends AbsMvpFragment implements CartView {
    Context context;

    public HospitalFragement() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createHospitalPresenter(context);
    }

    /**
     * 创建该Fragment的实例
     */
    public static HospitalFragement newInstance() {
        HospitalFragement fragment = new HospitalFragement();
        return fragment;
    }

    @NonNull
    protected CartPresenter createHospitalPresenter(Context context) {
        // Stores the context before building the presenter, as the sibling fragments do.
        this.context = context;
        return new CartPresenter(context);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // The layout id is the fragment's only visible content.
        return R.layout.fragment_physical_examination;
    }
}
