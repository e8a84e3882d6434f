/*
 * Drives the regimen home fragment, made from its route and hosted in an activity, for two kinds
 * of member. For a member whose stored main constitution is id 3, only that constitution's diets
 * appear, and the constitution chart row appears exactly once. For a new member, main constitution
 * 2 is chosen through the nine-constitution list and its illustration page. The test then waits
 * for the stored user info to change and for the already open home to show that constitution's
 * diet.
 */
package com.alverel.app.exclusive;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.exclusive.activity.NineCorporeityActivity;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.alverel.app.exclusive.ui.PhysiqeIllustrateActivity;
import com.alverel.app.framework.utils.IdStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The regimen home (the exclusive tab, made from its route as the home pager makes it): it shows the
 * regimen of the stored main constitution (with the member's constitution chart, once), and a new
 * main constitution set from the constitution pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ExclusiveHomeTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    private static AppCompatActivity openHome() {
        // Gets the fragment from the "/exclusive/main_fragment" route as the home pager does, and
        // lets host attach it to an activity.
        return host((Fragment) ARouter.getInstance().build("/exclusive/main_fragment").navigation());
    }

    @Test
    public void theHomeShowsTheStoredPhysiquesDietsAndTheChartOnce() {
        login("{\"id\":1001,\"phone\":\"13800000001\",\"physiqueId\":3}");
        AppCompatActivity home = openHome();
        awaitText(home, "阳虚质");
        awaitText(home, "当归生姜羊肉汤");
        // A diet of another constitution must not be present; find on the decor view yields null
        // for text absent from the tree.
        assertNull(find(home.getWindow().getDecorView(), "黄芪炖鸡"));
        awaitText(home, "中药解读");
        // The solar term name fills in later, so it is polled until non-empty rather than read at
        // once.
        final TextView term = home.findViewById(R.id.tv_solar_term_name);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return term.getText().length() > 0;
            }
        });
        RecyclerView rows = home.findViewById(R.id.rv_list);
        int charts = 0;
        // Counts by view type over the whole adapter, not only the rows laid out, so a second
        // chart row anywhere fails the check.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rows.getAdapter().getItemViewType(i) == MultipleItem.MINE_PHYSIQUE) charts++;
        }
        assertEquals(1, charts);
    }

    @Test
    public void settingAMainPhysiqueChangesWhatTheHomeShows() throws Exception {
        smsLogin("13800000022"); // a new member: no main constitution, the nine kinds
        AppCompatActivity home = openHome();
        awaitText(home, "气虚质");

        final NineCorporeityActivity nine = org.robolectric.Robolectric.buildActivity(NineCorporeityActivity.class).setup().get();
        awaitText(nine, "气虚质");
        RecyclerView list = nine.findViewById(R.id.rv_nine_corporeity);
        // Row 1 is the constitution whose illustration text is checked next and whose id, 2, the
        // stored user info must reach.
        row(list, 1).performClick();
        PhysiqeIllustrateActivity illustrate = next(nine, PhysiqeIllustrateActivity.class);
        awaitText(illustrate, "肌肉松软不实。");
        illustrate.findViewById(R.id.btn_set_physique).performClick();
        // The set button only opens a confirmation dialog; nothing changes until its OK is
        // pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_ok).performClick();
        // Waits on the saved user info rather than on the screen, since the home can only react
        // after the id is stored.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return IdStore.getUserInfo().getPhysiqueId() == 2;
            }
        });

        // The home opened before the change is reused here, so this checks that it refreshes
        // without being rebuilt.
        awaitText(home, "黄芪炖鸡");
        assertEquals("气虚质", IdStore.getUserInfo().getPhysiqueName());
    }
}
