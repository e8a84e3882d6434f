package com.alverel.app.mine;

import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.ui.FeedbackActivity;
import com.alverel.app.mine.ui.HealthRecordActivity;
import com.alverel.app.mine.ui.HelpDocActivity;
import com.alverel.app.mine.ui.InviteFriendsActivity;
import com.alverel.app.mine.ui.LinkUsActivity;
import com.alverel.app.mine.ui.MessageActivity;
import com.alverel.app.mine.ui.MineCollectActivity;
import com.alverel.app.mine.ui.MineHomeActivity;
import com.alverel.app.mine.ui.MineServerActivity;
import com.alverel.app.mine.ui.PersonalInfoActivity;
import com.alverel.app.mine.ui.ScoreCenterActivity;
import com.alverel.app.mine.ui.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The mine page (the main screen's fourth tab) shows the signed-in member and opens each of its
 * screens, which start against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMainTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void showsTheMemberAndOpensEachScreen() {
        smsLogin("13800000001");
        final MineHomeActivity home = Robolectric.buildActivity(MineHomeActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "晨跑的小张".contentEquals(((TextView) home.findViewById(R.id.mine_home_user)).getText());
            }
        });
        assertEquals("银卡会员", ((TextView) home.findViewById(R.id.mine_home_user_id)).getText().toString());
        assertEquals("3", ((TextView) home.findViewById(R.id.tv_message)).getText().toString());

        int[] entries = {R.id.mine_home_collect, R.id.mine_home_serve, R.id.mine_health_record, R.id.integral,
                R.id.ll_setting, R.id.ll_data, R.id.ll_link_us, R.id.ll_feedback, R.id.ll_invite, R.id.ll_help,
                R.id.iv_message};
        Class<?>[] screens = {MineCollectActivity.class, MineServerActivity.class, HealthRecordActivity.class,
                ScoreCenterActivity.class, SettingActivity.class, PersonalInfoActivity.class, LinkUsActivity.class,
                FeedbackActivity.class, InviteFriendsActivity.class, HelpDocActivity.class, MessageActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertTrue(next(home, screens[i].asSubclass(android.app.Activity.class)).getWindow() != null);
        }
    }
}
