/*
 * Fragment that inflates the physical-examination layout and leaves its view, listener, data and
 * click hooks empty. newInstance only constructs it. Building the presenter also stores the given
 * context in mContext.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.R;

public class PhysicalExaminationFragement extends AbsMvpFragment implements PlaceholderView {
    /**
     * Set in createFragmentPresenter to the context passed there; null before that call.
     */
    Context mContext;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createFragmentPresenter(context);
    }

    public static PhysicalExaminationFragement newInstance() {


        PhysicalExaminationFragement examinationInfoFrag = new PhysicalExaminationFragement();
        return examinationInfoFrag;
    }

    @NonNull
    protected PlaceholderPresenter createFragmentPresenter(Context context) {
        mContext = context;
        return new PlaceholderPresenter(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_physical_examination;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }
}
