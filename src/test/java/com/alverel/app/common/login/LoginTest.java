/*
 * Logs a member in through the login screen against the test server, first with a wrong SMS code
 * and then with the right one. The code the server prints on its console is read back through
 * TestServer. A wrong code must show the server's message as a toast and leave the member logged
 * out. The right code must store the member's phone and close the screen.
 */
package com.alverel.app.common.login;

import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.framework.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Log in by an SMS code against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static {
        // Starts the server when the class loads, before any screen reads the server address.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessageAndThePrintedCodeLogsIn() {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final String phone = "13800000009";
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText(phone);
        // The test waits until the ask-code button is disabled before it reads the printed code.
        login.findViewById(R.id.tv_login_ask_code).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !login.findViewById(R.id.tv_login_ask_code).isEnabled();
            }
        });
        String code = TestServer.lastSmsCode(phone);
        assertNotNull(code);

        // The wrong code always differs from the printed one: if the server printed "000000",
        // "111111" is used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edt_login_code)).setText(wrong);
        login.findViewById(R.id.ib_login).performClick();
        // The server answers on another thread, so the main looper is run until a toast appears.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        // The toast text is the server's message, and a refused code must leave the member logged
        // out.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());

        ((EditText) login.findViewById(R.id.edt_login_code)).setText(code);
        login.findViewById(R.id.ib_login).performClick();
        // Waits for the same button to succeed with the printed code, shown by the login flag
        // turning on.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserUtils.isLogin();
            }
        });
        // The stored user info gives back the phone that logged in, and the login screen closes.
        assertEquals(phone, UserUtils.getUserInfo(2));
        assertTrue(login.isFinishing());
    }
}
