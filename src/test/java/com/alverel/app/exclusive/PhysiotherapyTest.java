/*
 * Opens physiotherapy service "4" by its route, chooses a session count on one row and follows the
 * appointment into order confirmation. The count dialog gets an oversized typed amount and two
 * increase taps. The assertions require that this ends at three sessions, 564.0 in total. The
 * order preview is then read from the JSON extra of the started confirmation intent and checked
 * field by field.
 */
package com.alverel.app.exclusive;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.exclusive.ui.PhysicalTherapyDetailActivity;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.mall.ui.order.bean.ServiceOrderPreviewRetBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A physiotherapy service (opened by its route with srvId, as the service orders open it): the
 * sessions chosen go into the order preview that the order confirmation receives.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysiotherapyTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void thePreviewCarriesTheChosenSessionsIntoOrderConfirm() throws Exception {
        smsLogin("13800000021");
        ARouter.getInstance().build("/module_exclusive/servicedetail").withString("srvId", "4").navigation();
        // Null is passed because the router started this activity from the application, not from a
        // test activity.
        PhysicalTherapyDetailActivity page = next(null, PhysicalTherapyDetailActivity.class);
        awaitText(page, "经穴理疗");
        RecyclerView rows = page.findViewById(R.id.rv_list);
        // The times control of row 3 opens the quantity dialog that the next lines drive.
        row(rows, 3).findViewById(R.id.ll_times).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_amount)).setText("99999999999");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnIncrease).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnIncrease).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Read straight after OK with no waiting, so the total has to be set on the main thread by
        // the OK click itself.
        assertEquals("合计 ￥564.0", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        awaitText(page, "3次");

        page.findViewById(R.id.tv_appointment).performClick();
        // A one-element array lets the anonymous Callable hand back the intent it found.
        final Intent[] confirm = new Intent[1];
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so the poll that finds it
                // keeps it here.
                confirm[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return confirm[0] != null;
            }
        });
        assertEquals("com.alverel.app.mall.ui.order.OrderConfirmActivity", confirm[0].getComponent().getClassName());
        ServiceOrderPreviewRetBean preview = JsonUtils.fromJson(confirm[0].getStringExtra("serviceOrderPreviewRetBean"),
                ServiceOrderPreviewRetBean.class);
        assertNotNull(preview);
        // Quantity and amount must match the dialog, the amount now with two decimals. The phone
        // must be the signed-in member's.
        assertEquals("3", preview.getQuantity());
        assertEquals("564.00", preview.getAmount());
        assertEquals("42", preview.getSubbh());
        assertEquals("13800000021", preview.getPhone());
    }
}
