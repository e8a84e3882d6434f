package com.alverel.app.mine;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.data.MyDoctorOrderBean;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.ui.DoctorOrderDetailActivity;
import com.alverel.app.mine.ui.ServerOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;

/**
 * The member centre's order details, which the order lists open, show the stand-in's orders.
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

    @Test
    public void theOrderDetailsShowTheStandInsOrders() {
        smsLogin("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        MyServiceOrderBean order = new Gson().fromJson("{\"OrderID\":\"S20240415004\",\"Type\":\"1\",\"SrvID\":\"4\"}",
                MyServiceOrderBean.class);
        ServerOrderDetailActivity service = Robolectric.buildActivity(ServerOrderDetailActivity.class,
                ServerOrderDetailActivity.newIntent(app, order)).setup().get();
        await(() -> "待预约".equals(text(service, R.id.tv_order_state)));
        assertEquals("经穴理疗", text(service, R.id.tv_sku_name));

        MyDoctorOrderBean doctorOrder = new Gson().fromJson(
                "{\"OrderID\":\"D20240425002\",\"Status\":\"1\",\"DocCode\":\"2\"}", MyDoctorOrderBean.class);
        DoctorOrderDetailActivity doctor = Robolectric.buildActivity(DoctorOrderDetailActivity.class,
                DoctorOrderDetailActivity.newIntent(app, doctorOrder)).setup().get();
        await(() -> "陈静".equals(text(doctor, R.id.tv_treatment_doctor)));
    }
}
