/*
 * Robolectric tests drive the main screen against the test server after logging a member in. One
 * test waits until the detection row's weight arrives and then checks heart rate and blood
 * pressure. One taps the online test entry and checks both the started WebViewActivity's URL and
 * that the server answers that page. One taps the trace page's bind entry, follows it into
 * BindDeviceActivity and back to the main screen, and checks the tab switch and the script sent to
 * the shop web view. The server is started once in the static block, and the router is torn down
 * after each test.
 */
package com.alverel.app.main.services;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.main.R;
import com.alverel.app.main.ui.BindDeviceActivity;
import com.alverel.app.main.ui.MainActivity;
import com.alverel.app.main.ui.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home feed's detection row: the member's latest health record from the stand-in, and the
 * trace page's device binding, which goes to the shop tab and its device goods.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectionDeviceTest {

    static {
        // Runs once when the class loads, so the server is up before any test builds an activity.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        // ARouter's destroy takes effect only in debug mode, hence openDebug first; tearing the
        // router down after each test lets the next test start from fresh routing state.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void theDetectionRowShowsTheLatestHealthRecord() {
        login("{\"id\":1001,\"phone\":\"13800000001\",\"name\":\"张一\"}");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The record comes from the server after setup, so the weight is polled for. Once it shows
        // "68.5 kg", the other two fields are asserted without waiting.
        await(() -> {
            TextView weight = main.findViewById(R.id.tv_my_wieht);
            return weight != null && "68.5 kg".equals(weight.getText().toString());
        });
        assertEquals("72 bpm", ((TextView) main.findViewById(R.id.tv_heart_rate)).getText().toString());
        assertEquals("118/76 mmHg", ((TextView) main.findViewById(R.id.tv_blood_pressure)).getText().toString());
    }

    @Test
    public void theOnlineTestOpensTheStandInsPage() throws Exception {
        login("{\"id\":1001,\"phone\":\"13800000001\",\"name\":\"张一\"}");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.llTestnLine) != null);
        main.findViewById(R.id.llTestnLine).performClick();

        // The started intent is read from the application's shadow, which records starts made
        // through the application.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("loadUrl");
        assertEquals(System.getProperty("healthmall.server") + "/#/personal/eslimate", url);
        // The part after '#' is never sent in an HTTP request. Removing "#/" turns server +
        // "/#/personal/eslimate" into server + "/personal/eslimate", a path the server actually
        // receives and must answer with 200.
        HttpURLConnection page = (HttpURLConnection) new URL(url.replace("#/", "")).openConnection();
        assertEquals(200, page.getResponseCode());
    }

    @Test
    public void bindingADeviceOpensTheShopsDevices() {
        login("{\"id\":1001,\"phone\":\"13800000001\",\"name\":\"张一\"}");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.tv_trace_bind) != null);
        main.findViewById(R.id.tv_trace_bind).performClick();

        // The binding screen opens from the bind entry; tapping its device image is expected to
        // return to MainActivity rather than open something new.
        BindDeviceActivity bind = next(main, BindDeviceActivity.class);
        bind.findViewById(R.id.iv_device).performClick();
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Index 2 of the main pager is the shop tab that the device binding leads to.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem());
        // A moment later the shop page is told to show the devices.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The 200 ms advance runs the delayed post. This call then drains whatever that post
        // queued, so the script has been evaluated before it is read.
        ShadowLooper.idleMainLooper();
        WebView shop = main.findViewById(R.id.shopWebView);
        // Robolectric's shadow WebView records the last script passed to it; the expected call
        // carries the device argument '123456'.
        assertEquals("javascript:H5JumpDevice('123456')", shadowOf(shop).getLastEvaluatedJavascript());
    }
}
