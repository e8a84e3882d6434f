/*
 * Opens the member centre's order detail screens with orders built from short JSON and checks what
 * they load from the server. It walks one service order through a refund. It then starts the
 * remaining screens and checks that none finishes straight away. Each test signs in first with
 * smsLogin, and the refund test signs in as a different account than the others.
 */
package com.alverel.app.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioGroup;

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
import org.robolectric.shadows.ShadowDialog;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member centre's order details, which the order lists open, show the stand-in's orders and
 * refunds; its screens that no other test opens start.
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
        // Only the order id, type and service id are set; every other field keeps the value Gson
        // leaves it.
        MyServiceOrderBean order = new Gson().fromJson("{\"OrderID\":\"S20240415004\",\"Type\":\"1\",\"SrvID\":\"4\"}",
                MyServiceOrderBean.class);
        ServerOrderDetailActivity service = Robolectric.buildActivity(ServerOrderDetailActivity.class,
                ServerOrderDetailActivity.newIntent(app, order)).setup().get();
        // The state text appears only after the server's detail reply, so it is awaited before the
        // service name is read.
        await(() -> "待预约".equals(text(service, R.id.tv_order_state)));
        assertEquals("经穴理疗", text(service, R.id.tv_sku_name));

        MyDoctorOrderBean doctorOrder = new Gson().fromJson(
                "{\"OrderID\":\"D20240425002\",\"Status\":\"1\",\"DocCode\":\"2\"}", MyDoctorOrderBean.class);
        DoctorOrderDetailActivity doctor = Robolectric.buildActivity(DoctorOrderDetailActivity.class,
                DoctorOrderDetailActivity.newIntent(app, doctorOrder)).setup().get();
        // The doctor's name comes from the server, looked up from the order's doctor code.
        await(() -> "陈静".equals(text(doctor, R.id.tv_treatment_doctor)));
    }

    @Test
    public void aRefundedOrderShowsItsRefund() {
        smsLogin("13800000002");
        Context app = RuntimeEnvironment.getApplication();
        MyServiceOrderBean order = new Gson().fromJson("{\"OrderID\":\"S20240510006\",\"Type\":\"0\",\"SrvID\":\"1\"}",
                MyServiceOrderBean.class);
        ServerOrderDetailActivity detail = Robolectric.buildActivity(ServerOrderDetailActivity.class,
                ServerOrderDetailActivity.newIntent(app, order)).setup().get();
        await(() -> "待预约".equals(text(detail, R.id.tv_order_state)));
        // On an order awaiting appointment, the first action button opens the refund reasons
        // dialog.
        detail.findViewById(R.id.tv_apply_action_One).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog reasons = ShadowDialog.getLatestDialog();
        ((RadioGroup) reasons.findViewById(R.id.rg_reasons)).getChildAt(1).performClick();
        reasons.findViewById(R.id.tv_ok).performClick();
        // The detail screen finishing is taken as the sign that the refund request went through.
        await(detail::isFinishing);

        // Opened directly with the same order id and type "0" used above, so it shows the refund
        // that was just requested.
        ServiceRefundOrderDetailActivity refund = Robolectric.buildActivity(ServiceRefundOrderDetailActivity.class,
                ServiceRefundOrderDetailActivity.newIntent(app, "S20240510006", "0")).setup().get();
        await(() -> "退款中".equals(text(refund, R.id.tv_refund_order_state)));
        assertEquals("人体成分检测", text(refund, R.id.tv_product_intro));
    }

    @Test
    public void theOtherScreensStart() {
        smsLogin("13800000001");
        Context app = RuntimeEnvironment.getApplication();
        // Each screen starts from a plain intent with no extras; the class name is the assertion
        // message, so a failure names the screen.
        for (Class<? extends Activity> screen : new Class[]{AboutUsActivity.class, AddInvoiceActivity.class,
                DoctorOrderDetailActivity.class, HealthManagerActivity.class, ModifyNickNameActivity.class,
                NavToShopActivity.class, NewsActivity.class}) {
            assertFalse(screen.getSimpleName(), Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get().isFinishing());
        }
        ModifyPasswordActivity password = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        // Confirming with empty fields is expected to show a dialog rather than leave the screen.
        password.findViewById(R.id.ll_cofirm_modify).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        NickModifyActivity nick = Robolectric.buildActivity(NickModifyActivity.class,
                NickModifyActivity.newIntent(app, "晨跑的小张")).setup().get();
        // Tapping tv_right returns the nickname it was given, unchanged, as the result extra
        // personal_nick.
        nick.findViewById(R.id.tv_right).performClick();
        assertEquals("晨跑的小张", shadowOf(nick).getResultIntent().getStringExtra("personal_nick"));
    }
}
