/*
 * Opens a physician's page for doctor id "1" and checks his schedule days: there are 5 or 6, each
 * a Monday, Wednesday or Friday, with the first day's morning and afternoon remaining counts.
 * After the first day's morning is booked, the page must show a registration line with that date
 * and weekday, and the store. The activity is driven step by step instead of with setup, so a tap
 * can land before the page is visible.
 */
package com.alverel.app.exclusive;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.exclusive.ui.RecommendPhysicianActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A physician's page (opened with his doctor id, as the doctor orders open it): his schedules,
 * and the registration details of the half day booked.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicianTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aDoctorsSchedulesListAndABookedOneShowsItsRegistration() {
        login("{\"id\":1001,\"phone\":\"13800000001\",\"physiqueId\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecommendPhysicianActivity.class)
                .putExtra("INTENT_EXTRA_KEY_DOCTOR_ID", "1");
        // Stops before visible(), so the share tap below comes while the doctor's data has not yet
        // been handled.
        ActivityController<RecommendPhysicianActivity> opening = Robolectric.buildActivity(RecommendPhysicianActivity.class, intent)
                .create().start().postCreate(null).resume();
        // Share tapped before the doctor has loaded (his answer is handled when the page shows).
        opening.get().findViewById(R.id.iv_titlebar_right).performClick();
        // Only once visible is the doctor's answer handled, along with the earlier share tap.
        RecommendPhysicianActivity page = opening.visible().get();
        awaitText(page, "王明远");
        final RecyclerView schedules = page.findViewById(R.id.rv_list);
        // The adapter may still be null when polling starts, so both null and empty are waited
        // through.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return schedules.getAdapter() != null && schedules.getAdapter().getItemCount() > 0;
            }
        });
        // Mondays, Wednesdays and Fridays of the next two weeks: 5 or 6 days.
        int days = schedules.getAdapter().getItemCount();
        assertTrue(days == 5 || days == 6);
        TextView firstDay = row(schedules, 0).findViewById(R.id.tv_schedule_week);
        // The weekday label must be one of 周一, 周三 or 周五.
        assertTrue(firstDay.getText().toString().matches("周[一三五]"));
        // The counts are shown in parentheses: 5 left in the morning and 3 in the afternoon of the
        // day shown.
        assertEquals("(5)", ((TextView) page.findViewById(R.id.tv_am_remain_num)).getText().toString());
        assertEquals("(3)", ((TextView) page.findViewById(R.id.tv_pm_remain_num)).getText().toString());

        // The date is read before booking so the registration line can be matched as date, two
        // spaces, then weekday.
        String date = ((TextView) row(schedules, 0).findViewById(R.id.tv_schedule_date)).getText().toString();
        page.findViewById(R.id.tv_subscribe_morning).performClick();
        awaitText(page, date + "  " + firstDay.getText());
        awaitText(page, "康悦健康体验店（城东店）");
    }
}
