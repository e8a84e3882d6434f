package com.alverel.app.framework.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alverel.app.framework.R;
import com.alverel.app.framework.http.ssl.SslHelper;
import com.alverel.app.framework.utils.AppInfoHelper;
import com.alverel.app.framework.utils.AppStateHelper;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.framework.utils.ToastUtils;

import java.io.InputStream;
import java.util.List;

public abstract class BaseApplication extends Application {

    public static BaseApplication instance;
    public static SslHelper.SslConfig sslConfig;

    /**
     * Final: subclasses hook in through initModules, then initMainProcess or initOtherProcess.
     * instance and sslConfig are set before those hooks run, so they can read both.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        InputStream inputStream = getResources().openRawResource(R.raw.my);
        SslHelper.SslConfig sslConfig = SslHelper.createSslConfig(new InputStream[]{inputStream}, null, null);
        BaseApplication.sslConfig = sslConfig;
        Preconditions.init(this);
        com.alibaba.android.arouter.b.a_2.a(this);
        //toast
        ToastUtils.init(this);
        //应用前后台状态
        AppStateHelper.getInstance().init(this);
        //开启应用
        AppInfoHelper.getInstance().init(this);
        // This runs in every process, before the process-specific hook.
        initModules();
        if (isMainProcess()) {
            initMainProcess();
        } else {
            String processName = getCurrentProcessName();
            int pid = android.os.Process.myPid();
            initOtherProcess(processName, pid);
        }

    }

    private boolean isMainProcess() {
        String currentProcessName = getCurrentProcessName();
        String appPackageName = getPackageName();
        return appPackageName.equals(currentProcessName);
    }

    /**
     * Returns an empty string when the process list is null or empty, or when no entry has this
     * pid. In that case isMainProcess is false and initOtherProcess receives an empty name.
     */
    protected String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses == null || runningAppProcesses.isEmpty()) return "";
        for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
            if (process.pid == pid)
                return process.processName;
        }
        return "";
    }

    protected abstract void initModules();

    protected abstract void initOtherProcess(String processName, int pid);

    protected abstract void initMainProcess();

}
