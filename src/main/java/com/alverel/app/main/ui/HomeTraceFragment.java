/*
 * Tab whose one action is an underlined link to the device-binding route; it loads no data of its
 * own. initViews adds the underline flag to the link's paint and registers the fragment as its
 * listener. onClick then navigates to /moudle_main/bind_device when that view is clicked.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;

public class HomeTraceFragment extends AbsMvpFragment implements ProfileView {
    private TextView bindView;
    Context context;

    public HomeTraceFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createHomeTracePresenter(context);
    }

    /**
     * 创建该Fragment的实例
     */
    public static HomeTraceFragment newInstance() {
        HomeTraceFragment fragment = new HomeTraceFragment();
        return fragment;
    }

    @NonNull
    protected ProfilePresenter createHomeTracePresenter(Context context) {
        // Keeps the context passed in at presenter creation in the field.
        this.context = context;
        return new ProfilePresenter(context);
    }

    @Override
    protected void initViews() {
        bindView = getContentView().findViewById(R.id.tv_trace_bind);
        // The underline flag is added to the paint's existing flags.
        bindView.getPaint().setFlags(bindView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        bindView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike the detection and home screens, this route opens without a login check.
        if (v.getId() == R.id.tv_trace_bind) {
            ARouter.getInstance().build("/moudle_main/bind_device").navigation();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_trace;
    }
}
