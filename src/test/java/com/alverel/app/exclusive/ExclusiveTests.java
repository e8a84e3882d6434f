package com.alverel.app.exclusive;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alverel.app.TestServer;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the exclusive tests share: signed-in members, a host for fragments, screens and texts. */
final class ExclusiveTests {

    private ExclusiveTests() {
    }

    /** A member the stand-in knows (1001, 1002), stored with this main constitution (0 = none). */
    static void login(long memberId, String phone, int physiqueId) {
        UserUtils.saveUserInfo(JsonUtils.fromJson("{\"id\":" + memberId + ",\"phone\":\"" + phone
                + "\",\"physiqueId\":" + physiqueId + "}", UserInfo.class));
        UserUtils.setLogin(true);
    }

    /** Signs in by the SMS code the stand-in prints, as the login screen does: the member gets a token. */
    static void smsLogin(String phone) throws Exception {
        post("member/send/quickentrance/sms", "{\"phone\":\"" + phone + "\"}");
        JsonObject answer = post("member/quick/entrance", "{\"phone\":\"" + phone + "\",\"smsCode\":\""
                + TestServer.lastSmsCode(phone) + "\",\"channel\":\"4\",\"store\":\"4120616809470763299\"}");
        UserUtils.saveUserInfo(JsonUtils.fromJson(answer.get("data").toString(), UserInfo.class));
        UserUtils.setLogin(true);
    }

    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("healthmall.server") + "/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** A plain screen showing the fragment, as the home's pager shows its pages. */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Builds the screen that the given one (or the application, for routes) started last. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until a view under the screen shows this text (lists laid out on the way). */
    static View awaitText(final Activity screen, final String text) {
        final View[] found = new View[1];
        try {
            TestServer.await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    View root = screen.getWindow().getDecorView();
                    layout(root);
                    found[0] = find(root, text);
                    return found[0] != null;
                }
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(screen.getWindow().getDecorView(), shown);
            throw new AssertionError("\"" + text + "\" not shown; the screen shows:" + shown, e);
        }
        return found[0];
    }

    /** The view showing exactly this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && view.isShown()) out.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /** The row at this adapter position, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView;
    }
}
