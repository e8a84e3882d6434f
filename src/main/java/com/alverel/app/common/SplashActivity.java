/*
 * Full-screen splash screen reached by a router path. On each resume it either sends a user whose
 * guide has not been shown straight to the guide route, or posts navigation to the main route
 * after 3200 ms. A skip view cancels that post and navigates at once. onPause clears the handler,
 * so leaving early drops the pending jump and returning reschedules it with a fresh full delay.
 */
package com.alverel.app.common;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alverel.app.framework.base.AppBaseFullActivity;
import com.alverel.app.framework.utils.UserUtils;

@Route(path = "/module_common/splash")
public class SplashActivity extends AppBaseFullActivity {

    private TextView jumpView;
    private ImageView welcomeImage;
    private final Handler handler = new Handler();

    @Override
    protected void onResume() {
        super.onResume();
        if (!UserUtils.isGuideShown()) {
            ARouter.getInstance().build("/moudle_guide/guide").navigation();
            finish();
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ARouter.getInstance().build("/moudle_main/main_act").navigation();
                    finish();
                }
            }, 3200);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes every pending callback, including the delayed jump, so a paused activity neither
        // navigates nor finishes.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        jumpView = findViewById(R.id.tv_jump);
        welcomeImage = findViewById(R.id.welcomeGif);

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected void initPresenters() {
        // Loads into welcomeImage, so initViews must already have run; SOURCE caches the original
        // image data on disk.
        Glide.with(this).load(R.drawable.ic_splash_01).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(welcomeImage);
    }

    @Override
    protected void bindListeners() {


        jumpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel the timed jump first, otherwise it would later navigate to the main route
                // a second time.
                handler.removeCallbacksAndMessages(null);
                ARouter.getInstance().build("/moudle_main/main_act").navigation();
                finish();
            }
        });
    }
}
