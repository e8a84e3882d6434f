package com.alverel.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.common.api.UserApi;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.server.StandInServer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The server stand-in, started once for the whole test run on a free port, with the setting that
 * points ApiConfig at it (read once, so it is set before any test loads ApiConfig); and what the
 * tests share: signed-in members, following the screens the app starts, lists, texts and popups.
 */
public final class TestServer {

    private static StandInServer server;
    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();

    private TestServer() {
    }

    /** Starts the server if needed; call it first thing in a test class (e.g. a static block). */
    public static synchronized void start() {
        if (server != null) return;
        final PrintStream out = System.out;
        // The server prints the SMS codes on its console: keep a copy, and pass everything on.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void write(byte[] buf, int off, int len) {
                super.write(buf, off, len);
                synchronized (console) {
                    console.write(buf, off, len);
                }
            }
        });
        server = StandInServer.start(0);
        System.setProperty("healthmall.server", "http://127.0.0.1:" + server.port());
    }

    /** The last SMS code the server printed for this phone, or null. */
    public static String lastSmsCode(String phone) {
        String text;
        synchronized (console) {
            text = console.toString();
        }
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(text);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Runs the main looper until the condition holds (answers come from the server's thread). */
    public static void await(Callable<Boolean> condition) {
        await(0, condition);
    }

    /** The same, moving the clock by this many milliseconds a turn (frames run only so when paused). */
    public static void await(long frameMillis, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                ShadowLooper.idleMainLooper(frameMillis, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in a member the server stand-in knows (1001, 1002) without a token. */
    public static void login(long memberId, String phone) {
        login("{\"id\":" + memberId + ",\"phone\":\"" + phone + "\"}");
    }

    /** Signs in the member of this user info (JSON) without a token. */
    public static void login(String user) {
        UserUtils.saveUserInfo(JsonUtils.fromJson(user, UserInfo.class));
        UserUtils.setLogin(true);
    }

    /** Logs the member of this phone in by the SMS code, as the login screen does, and stores the answer. */
    public static UserInfo smsLogin(String phone) {
        start();
        UserApi api = HttpClient.createService(UserApi.class, ApiConfig.BASE_URL);
        api.sendQuickEntranceSms(json("{\"phone\":\"" + phone + "\"}")).toBlocking().first();
        String code = lastSmsCode(phone);
        assertNotNull(code);
        ZMObjectResult<UserInfo> result = api.quickEntrance(json("{\"phone\":\"" + phone + "\",\"smsCode\":\"" + code
                + "\",\"channel\":\"4\",\"store\":\"4120616809470763299\"}")).toBlocking().first();
        assertEquals(result.getMessage(), 0, result.getCode());
        UserUtils.saveUserInfo(result.getData());
        UserUtils.setLogin(true);
        return result.getData();
    }

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
    }

    /** Opens a route the way the app does; the screen it starts is built and returned. */
    public static <T extends Activity> T route(String path, Class<T> expected) {
        ARouter.getInstance().build(path).navigation();
        return next(null, expected);
    }

    /** Builds the screen that the given one (or the application, for routes) started last. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A plain screen showing the fragment, as a pager shows its pages. */
    public static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /**
     * Measures and lays out the screen on a tall window, so that its lists bind all their rows
     * (read them before the looper runs again: the next traversal goes back to the display's size).
     */
    public static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView(), 6000);
    }

    private static void layout(View root, int height) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, height);
    }

    /** The row at this adapter position, scrolled to and laid out. */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        layout(list, 1920);
        return rowView(list, position, View.NO_ID);
    }

    /** The view with this id (NO_ID: the row) in the laid-out list row at the adapter position. */
    public static View rowView(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return id == View.NO_ID || holder.itemView.getId() == id ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** The same, the screen laid out first. */
    public static View rowView(Activity activity, RecyclerView list, int position, int id) {
        layout(activity);
        return rowView(list, position, id);
    }

    /** The data of a shown list's adapter (a BaseQuickAdapter). */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(RecyclerView list) {
        if (list == null || list.getAdapter() == null || list.getVisibility() != View.VISIBLE) return new ArrayList<>();
        return new ArrayList<>(((BaseQuickAdapter<T, ?>) list.getAdapter()).getData());
    }

    /** The list with this id in the shown fragment of this type, or null. */
    public static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        return list(activity.getSupportFragmentManager().getFragments(), type, id);
    }

    private static RecyclerView list(List<Fragment> fragments, Class<? extends Fragment> type, int id) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
            RecyclerView nested = list(f.getChildFragmentManager().getFragments(), type, id);
            if (nested != null) return nested;
        }
        return null;
    }

    /** The mall orders an order tab of the screen shows. */
    public static List<TRTJKApiMallOrderListBean> orders(FragmentActivity activity, Class<? extends Fragment> tab) {
        return data(list(activity, tab, com.alverel.app.mall.R.id.rv_order_list));
    }

    /** The page of a pager, made current. */
    public static Fragment page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** The text of a TextView. */
    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of a TextView of the screen. */
    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The texts of the views with this id under the view (a list's laid-out rows), in order. */
    public static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (view.getId() == id && view instanceof TextView) out.add(text(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /** The shown view with exactly this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(text(view)) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until a view under the screen shows this text (lists laid out on the way). */
    public static View awaitText(final Activity screen, final String text) {
        final View[] found = new View[1];
        await(() -> {
            layout(screen.getWindow().getDecorView(), 1920);
            ShadowLooper.idleMainLooper();
            found[0] = find(screen.getWindow().getDecorView(), text);
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a popup is showing. */
    public static boolean popupShown() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    /** The view with this id in the popup shown last. */
    public static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        return popup.getContentView().findViewById(id);
    }
}
