/*
 * Checks that collecting a diet on its page carries over to a later opening and to the member's
 * favourites list. The server is started once for the class, and the single test signs in first.
 * The router is destroyed after the test so that later navigation works on a new ARouter instance.
 */
package com.alverel.app.exclusive;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.exclusive.activity.DietAftercareActivity;
import com.alverel.app.mine.ui.MineCollectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A diet's page (opened with its dietId, as the favourites list opens it): a diet the member
 * collects is kept by the stand-in and listed in the member's favourites (mine).
 */
@RunWith(RobolectricTestRunner.class)
public class DietTest {

    static {
        // Runs once, when the class loads and before any test, so every test in the class shares
        // one server.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        // Debug mode is switched on again and the instance destroyed, so routes and state from one
        // test do not reach the next.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Passes the id under the same "dietId" extra that the favourites list uses and runs the full
     * setup. It returns only once the diet's name appears, so callers can read loaded fields at
     * once.
     */
    private static DietAftercareActivity openDiet(int dietId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DietAftercareActivity.class).putExtra("dietId", dietId);
        DietAftercareActivity diet = Robolectric.buildActivity(DietAftercareActivity.class, intent).setup().get();
        awaitText(diet, "黄芪炖鸡");
        return diet;
    }

    @Test
    public void aCollectedDietShowsInMinesFavourites() throws Exception {
        smsLogin("13800000023");
        DietAftercareActivity diet = openDiet(3);
        assertEquals("￥49.90", ((TextView) diet.findViewById(R.id.exclusive_goods_price)).getText().toString());
        CheckBox collect = diet.findViewById(R.id.cb_collect);
        // The box starts unchecked for this member, so the click below collects rather than
        // uncollects.
        assertFalse(collect.isChecked());
        collect.performClick();
        // Polls until the latest toast reports success, so the collect has been stored before the
        // page is built again.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "收藏成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // A second, freshly built page for the same id must read the collected state back from the
        // server.
        assertTrue(((CheckBox) openDiet(3).findViewById(R.id.cb_collect)).isChecked());
        awaitText(Robolectric.buildActivity(MineCollectActivity.class).setup().get(), "黄芪炖鸡");
    }
}
