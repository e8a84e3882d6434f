/*
 * Shows a fixed title and image chosen by a device type from the launching Intent. Type 1 uses the
 * mojing title and image, type 2 the watch title and image. Any other value sets neither.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/device")
public class DeviceActivity extends AbsMvpActivity implements StoreInfoView {
    private ImageView deviceImageView;
    private TextView titleView;
    private Toolbar toolbar;
    private int deviceType;

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return buildPresenter(context);
    }

    @NonNull
    protected StoreInfoPresenter buildPresenter(Context context) {
        return new StoreInfoPresenter(context);
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which leaves both the title and the image unset.
        deviceType = getIntent().getIntExtra("INTENT_EXTRA_KEY_DEVICE_MOJING", 0);
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        deviceImageView = findViewById(R.id.iv_device);
        setupToolbar(toolbar, titleView, true, true, 1);
        if (deviceType == 1) {
            setTitle(R.string.str_title_mojing);
            // Glide loads the image resource as a bitmap into the image view.
            com.bumptech.glide.Glide.with(this).load(R.mipmap.ic_device_mojing_content).asBitmap().into(deviceImageView);
        } else if (deviceType == 2) {
            setTitle(R.string.str_title_watch);
            com.bumptech.glide.Glide.with(this).load(R.mipmap.ic_device_watch_content).asBitmap().into(deviceImageView);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        // Returns false; the toolbar from the layout is configured in initView through
        // setupToolbar instead.
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar, leaving the navigation bar as is, before returning the
        // layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_device;
    }

    @Override
    protected void onBackKeyPressed() {
        // Closes the screen without setting a result.
        finish();
    }
}
