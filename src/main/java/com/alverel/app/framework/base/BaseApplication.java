/*
 * Application setup in a fixed order: publish the instance, build sslConfig from a raw resource
 * stream, initialise Preconditions, register route groups and start ARouter, then the toast,
 * app-state and app-info helpers. Afterwards it calls initAlways and exactly one of
 * initOnMainProcess or initOnOtherProcess, chosen by comparing the current process name with the
 * package name.
 */
package com.alverel.app.framework.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

import com.alverel.app.framework.R;
import com.alverel.app.framework.http.ssl.SslHelper;
import com.alverel.app.framework.utils.AppInfoHelper;
import com.alverel.app.framework.utils.AppStateHelper;
import com.alverel.app.framework.utils.Preconditions;
import com.alverel.app.framework.utils.ToastUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseApplication extends Application {

    public static BaseApplication instance;
    public static SslHelper.SslConfig sslConfig;

    /**
     * Final: subclasses hook in through initAlways, then initOnMainProcess or initOnOtherProcess.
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
        registerRouteGroups();
        ARouter.init(this);
        //toast
        ToastUtils.init(this);
        //应用前后台状态
        AppStateHelper.getInstance().init(this);
        //开启应用
        AppInfoHelper.getInstance().init(this);
        initAlways();
        // If the process lookup finds nothing, the name is empty. The mismatch then sends startup
        // down initOnOtherProcess with an empty name.
        if (isMainProcess()) {
            initOnMainProcess();
        } else {
            String processName = getCurrentProcessName();
            int pid = android.os.Process.myPid();
            initOnOtherProcess(processName, pid);
        }

    }

    /**
     * Only the process named exactly after the package counts as main; a secondary process named
     * like package:remote does not.
     */
    private boolean isMainProcess() {
        String currentProcessName = getCurrentProcessName();
        String appPackageName = getPackageName();
        return appPackageName.equals(currentProcessName);
    }

    /**
     * Matches this pid against the running processes. It returns an empty string when the list is
     * null or empty, or when no entry matches. onCreate can query it twice, once here and once for
     * initOnOtherProcess.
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

    protected abstract void initAlways();

    protected abstract void initOnOtherProcess(String processName, int pid);

    protected abstract void initOnMainProcess();

    /**
     * ARouter finds the route roots that its processor generates by scanning the installed dex
     * files, which this build does not provide for: the app's generated root and ARouter's own
     * are registered here by name, group by group, before ARouter.init.
     */
    private static void registerRouteGroups() {
        // Each root is tried on its own: a failure in one is logged, and the other is still
        // registered.
        for (String root : new String[]{"ARouter$$Root$$app", "ARouter$$Root$$arouterapi"}) {
            try {
                // loadInto fills this map from group name to group class. Each class is then built
                // with its no-argument constructor and added to LogisticsCenter.
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes." + root)
                        .newInstance()).loadInto(groups);
                for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                    LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                }
            } catch (Exception e) {
                Log.e("BaseApplication", "route root " + root + " not registered", e);
            }
        }
    }

}
