/*
 * Shows one acupoint's detail page. initData reads the acupoint id from the launching intent and
 * asks the presenter to fetch its details. The presenter answers through showAcupunctureInfo,
 * which fills the logo, name, description, content and two method views that initView looked up.
 * The context captured in newPresenter is reused for image loading and for the release in
 * onRelease, so createPresenter must have run before either.
 */
package com.alverel.app.exclusive.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.data.AcupunctureInfo;
import com.alverel.app.exclusive.data.AcupunctureMethodList;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.ui.AcupointHealthPresenter;
import com.alverel.app.exclusive.ui.AppointmentDetectionView;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * 穴位保健
 */
public class AcupointHealthActivity extends AbsMvpActivity implements AppointmentDetectionView {

    TextView titleView;
    Toolbar toolbar;

    /**
     * 上下文
     */
    private Context context;
    /**
     * 穴位id
     */
    private int acupointId;
    /**
     * 穴位logo
     */
    private ImageView logoView;
    /**
     * 穴位名称
     */
    private TextView nameView;
    /**
     * 穴位简介
     */
    private TextView descriptionView;
    /**
     * 穴位详情
     */
    private TextView contentView;
    /**
     * 取穴方法
     */
    private TextView extractMethodView;
    /**
     * 操作方法
     */
    private TextView operationMethodView;


    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Delegates to newPresenter, which also stores the context this activity keeps for later
        // calls.
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Applies UltimateBar's transparent bar styling to this window as a side effect, with
        // applyNav(false) leaving the navigation bar out, before the layout id is returned.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_acupoint_health;
    }

    @NonNull
    protected AcupointHealthPresenter newPresenter(Context context) {
        // Kept because Glide in showAcupunctureInfo and ActivityHelper.release in onRelease both
        // read this field, which stays null until this method runs.
        this.context = context;
        return new AcupointHealthPresenter(context);
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.acupoint_health);

        logoView = findViewById(R.id.iv_acupoint_detail_logo);
        nameView = findViewById(R.id.tv_acupoint_detail_name);
        descriptionView = findViewById(R.id.tv_acupoint_detail_description);
        contentView = findViewById(R.id.tv_acupoint_detail_content);
        extractMethodView = findViewById(R.id.tv_quxuefangfa);
        operationMethodView = findViewById(R.id.tv_caozuofangfa);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing "acupoint_id" extra yields -1, and that value is still sent to the presenter
        // unchanged.
        acupointId = intent.getIntExtra("acupoint_id", -1);
        ((AcupointHealthPresenter) getPresenter()).requestAcupunctureInfo(acupointId);

    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Runs after the base class release and uses the context stored in newPresenter.
        ActivityHelper.release(context);
    }

    @Override
    public void showAcupunctureInfo(AliObjectResult<AcupunctureInfo> result) {
        Glide.with(context).load(result.getData().getIcon()).into(logoView);
        nameView.setText(result.getData().getName());
        descriptionView.setText(result.getData().getDescription());
        contentView.setText(result.getData().getContent());
        // The method list is read by position: entry 0 fills the point-locating text and entry 1
        // fills the operation text. The list therefore needs at least two entries, or get(1)
        // throws IndexOutOfBoundsException.
        extractMethodView.setText(((AcupunctureMethodList) result.getData().getMethodList().get(0)).getContent());
        operationMethodView.setText(((AcupunctureMethodList) result.getData().getMethodList().get(1)).getContent());
    }
}
