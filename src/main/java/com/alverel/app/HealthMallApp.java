/*
 * Sets up the application process: it installs MultiDex when the base context attaches and keeps a
 * static reference to itself, which getContext reads. On the main process it initializes routing,
 * Bugly crash reporting with upgrade and hotfix options, and a manual upgrade check. It then runs
 * the app's component, toast, service and module initializers, and finally JPush push messaging.
 * initBugly assigns every Beta flag before it calls Bugly.init. getResources resets the
 * configuration to defaults on each call, and other processes get no setup here.
 */
package com.alverel.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.alverel.app.framework.base.BaseApplication;
import com.alverel.app.framework.utils.ComponentInitializer;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.MetaDataUtils;
import com.alverel.app.framework.utils.ModuleInitializer;
import com.alverel.app.framework.utils.ServiceInitializer;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.Locale;

public class HealthMallApp extends BaseApplication implements Application.ActivityLifecycleCallbacks {
    private static HealthMallApp sInstance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super so the base context exists, and loads the secondary dex files before
        // any class in them is needed.
        MultiDex.install(this);
    }

    @Override
    protected void initAlways() {
        // getContext dereferences this field, so any call to it before this assignment throws
        // NullPointerException.
        sInstance = this;
    }

    @Override
    protected void initOnMainProcess() {
        // 初始化路由
        ARouter.init(this);

        // Bugly is set up before Beta.checkUpgrade below, so the upgrade check runs against an
        // initialized Beta module.
        initBugly();

        registerActivityLifecycleCallbacks(this);

        Beta.checkUpgrade(false, false);   // 用于手动检测更新

        ComponentInitializer.getInstance().init(this);

        ToastUtils.init(this);

        ServiceInitializer.getInstance().init(this);

        ModuleInitializer.getInstance().init(this);

        // 在需要开启推送的主进程 Application 里设置开启Log
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private void initBugly() {
        // Automatic upgrade checks stay off because initOnMainProcess triggers one check itself;
        // all these Beta fields are assigned before Bugly.init at the end of this method.
        Beta.autoInit = true;               // 自动初始化开关
        Beta.autoCheckUpgrade = false;       // 自动检查更新开关
        Beta.largeIconId = R.mipmap.ic_launcher_round;
        Beta.smallIconId = R.mipmap.ic_launcher;
        Beta.defaultBannerId = R.drawable.ic_launcher_background;

        Beta.enableHotfix = true;               // 热更新功能开关
        Beta.canAutoDownloadPatch = true;       // 自动下载补丁
        Beta.canNotifyUserRestart = false;      // 补丁下载完成之后是否弹窗提示用户重启
        Beta.canAutoPatch = true;             // 如果为false的话需要主动去实现应用补丁
        // The listener only logs each patch event; downloading and applying patches are driven by
        // the flags above.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                LogUtils.log("onPatchReceived-->" + s);
            }

            @Override
            public void onDownloadReceived(long l, long l1) {
                // Percentage is downloaded over total in long arithmetic, e.g. 512 of 2048 gives
                // 100*512/2048 = 25; a total of 0 yields 0 instead of a division by zero.
                LogUtils.log("onDownloadReceived-->" + String.format(Locale.getDefault(),
                        "%s %d%%",
                        Beta.strNotificationDownloading,
                        (int) (l1 == 0 ? 0 : 100L * l / l1)));
            }

            @Override
            public void onDownloadSuccess(String s) {
                LogUtils.log("onDownloadSuccess-->" + s);
            }

            @Override
            public void onDownloadFailure(String s) {
                LogUtils.log("onDownloadFailure-->" + s);
            }

            @Override
            public void onApplySuccess(String msg) {
                LogUtils.log("onApplySuccess-->" + msg);
            }

            @Override
            public void onApplyFailure(String s) {
                LogUtils.log("onApplyFailure-->" + s);
            }

            @Override
            public void onPatchRollback() {
                LogUtils.log("onPatchRollback");
            }
        };

        // Walle reads the channel stored in the APK; a null or empty result falls back to the
        // fixed default, so Bugly always receives a channel.
        String channel = WalleChannelReader.getChannel(this);
        // 渠道为空时使用默认渠道
        channel = TextUtils.isEmpty(channel) ? "sampleshop" : channel;
        Bugly.setAppChannel(this, channel);
        // getContext here needs initAlways to have already stored sInstance.
        Bugly.setIsDevelopmentDevice(getContext(), false);

        // The app id is read from the manifest meta-data entry BUGLY_APPID.
        Bugly.init(
                getContext(),
                MetaDataUtils.getMetaData(getContext(), "BUGLY_APPID"),
                false);
    }

    @Override
    protected void initOnOtherProcess(String name, int pid) {

    }

    @Override
    public Resources getResources() {
        // Every resource lookup through the application replaces the configuration with defaults,
        // so values such as font scale are reset each time.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Returns the stored instance's application context; throws NullPointerException if initAlways
     * has not run.
     */
    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * These callbacks are registered in initOnMainProcess, and each one is empty.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
