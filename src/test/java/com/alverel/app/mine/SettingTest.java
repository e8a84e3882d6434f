/*
 * Opens the settings screen for a member signed in by phone and taps log out. It then checks that
 * the stored login is gone, that the screen finishes, and that the next activity started is the
 * login screen with its task cleared.
 */
package com.alverel.app.mine;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.common.login.LoginActivity;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.ui.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Logging out from the settings forgets the member and opens the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        // Debug mode comes first because ARouter's destroy only acts in debug mode.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void logoutClearsTheLoginAndOpensLogin() {
        smsLogin("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_loginout).performClick();

        assertFalse(UserUtils.isLogin());
        // Once logged out, the user-info lookup for key 1 must give back an empty string.
        assertEquals("", UserUtils.getUserInfo(1));
        assertTrue(setting.isFinishing());
        // The start request is read from the application's shadow, so it is found whichever
        // context started the login screen.
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The clear-task flag means back from login cannot return to screens of the old session.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
