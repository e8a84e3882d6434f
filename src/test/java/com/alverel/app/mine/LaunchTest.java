package com.alverel.app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.ui.AboutUsActivity;
import com.alverel.app.mine.ui.AddInvoiceActivity;
import com.alverel.app.mine.ui.DoctorOrderDetailActivity;
import com.alverel.app.mine.ui.HealthManagerActivity;
import com.alverel.app.mine.ui.InvoiceActivity;
import com.alverel.app.mine.ui.ModifyNickNameActivity;
import com.alverel.app.mine.ui.ModifyPasswordActivity;
import com.alverel.app.mine.ui.NavToShopActivity;
import com.alverel.app.mine.ui.NickModifyActivity;
import com.alverel.app.mine.ui.ServerOrderDetailActivity;
import com.alverel.app.mine.ui.ServiceRefundOrderDetailActivity;
import com.alverel.app.news.main.NewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The member centre's screens that no job test walks through start (those nothing opens are
 * declared and launchable); the order details show the stand-in's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        return activity;
    }

    @Test
    public void theScreensStart() {
        MineTests.login(MineTests.PHONE_1001);
        Context app = RuntimeEnvironment.getApplication();
        for (Class<? extends Activity> screen : new Class[]{AboutUsActivity.class, AddInvoiceActivity.class,
                HealthManagerActivity.class, InvoiceActivity.class, ModifyNickNameActivity.class,
                ModifyPasswordActivity.class, NavToShopActivity.class, NewsActivity.class}) {
            start(screen, new Intent(app, screen));
        }
        start(NickModifyActivity.class, NickModifyActivity.newIntent(app, "晨跑的小张"));

        final ServerOrderDetailActivity service = start(ServerOrderDetailActivity.class,
                ServerOrderDetailActivity.newIntent(app, order("S20240415004")));
        MineTests.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "待预约".contentEquals(((TextView) service.findViewById(R.id.tv_order_state)).getText());
            }
        });
        assertEquals("经穴理疗", ((TextView) service.findViewById(R.id.tv_sku_name)).getText().toString());

        MyDoctorOrderBean doctorOrder = new Gson().fromJson(
                "{\"OrderID\":\"D20240425002\",\"Status\":\"1\",\"DocCode\":\"2\"}", MyDoctorOrderBean.class);
        final DoctorOrderDetailActivity doctor = start(DoctorOrderDetailActivity.class,
                DoctorOrderDetailActivity.newIntent(app, doctorOrder));
        MineTests.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "陈静".contentEquals(((TextView) doctor.findViewById(R.id.tv_treatment_doctor)).getText());
            }
        });
        start(ServiceRefundOrderDetailActivity.class, ServiceRefundOrderDetailActivity.newIntent(app, "S20240415004", "0"));
    }

    private static MyServiceOrderBean order(String id) {
        return new Gson().fromJson("{\"OrderID\":\"" + id + "\",\"Type\":\"1\",\"SrvID\":\"4\"}",
                MyServiceOrderBean.class);
    }
}
