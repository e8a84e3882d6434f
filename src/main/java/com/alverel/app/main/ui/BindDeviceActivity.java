/*
 * A routed screen for binding a device. Tapping the device image routes back to the main screen,
 * selects its third tab and then tells it, through a local broadcast, to show the device page. Its
 * presenter is a CartPlaceholderPresenter, and pressing back simply finishes the activity.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/bind_device")
public class BindDeviceActivity extends AbsMvpActivity implements OrderPageView {

    private TextView titleView4;
    private Toolbar toolbar;
    private LocalBroadcastManager broadcastManager;

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_bind_device;
    }

    @Override
    protected void initView() {
        titleView4 = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView4, true, true, 1);
        setTitle(R.string.str_title_bind_device);

        // The activity itself is the click listener, and this image is the only view given it, so
        // onClick handles taps on the image.
        findViewById(R.id.iv_device).setOnClickListener(this);

        // Kept for the delayed broadcast that onClick sends.
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    @NonNull
    @Override
    protected CartPlaceholderPresenter createPresenter(Context context) {
        return new CartPlaceholderPresenter(context);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/moudle_main/main_act")
                .navigation();
        // Tab index 2 is selected immediately after routing; the broadcast follows 100 ms later,
        // posted through the tapped view's handler on the main thread.
        MainActivity.getInstance().selectTab(2);
        //稍作延时后通知主页跳转到设备页
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                broadcastManager.sendBroadcast(new Intent("BROADCAST_ACTION_JUMP_DEVICE"));
            }
        }, 100);

    }

    @Override
    protected void onBackKeyPressed() {
        finish();
    }
}
