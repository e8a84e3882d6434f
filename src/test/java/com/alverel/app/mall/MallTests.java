package com.alverel.app.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the mall's tests share: a signed-in member, following the screens the app starts, lists. */
public final class MallTests {

    private MallTests() {
    }

    /** Signs in a member the server stand-in knows (1001, 1002). */
    public static void login(long memberId, String phone) {
        UserUtils.saveUserInfo(JsonUtils.fromJson("{\"id\":" + memberId + ",\"phone\":\"" + phone + "\"}", UserInfo.class));
        UserUtils.setLogin(true);
    }

    /** Opens a route the way the app does (the started screen is then followed with next). */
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

    /**
     * Measures and lays out the screen on a tall window, so that its lists bind all their rows
     * (read them before the looper runs again: the next traversal goes back to the display's size).
     */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** Runs the main looper until the condition holds (answers of the server stand-in). */
    public static void await(Callable<Boolean> condition) {
        TestServer.await(condition);
    }

    /** The texts of the views with this id in the list's laid-out rows, in order. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        collect(list, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The text of a TextView of the screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The orders an order tab of the screen shows (its first fragment of that type). */
    @SuppressWarnings("unchecked")
    public static List<com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean> orders(
            android.support.v4.app.FragmentActivity activity, Class<? extends android.support.v4.app.Fragment> tab) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(com.alverel.app.mall.R.id.rv_order_list);
                if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE) return new ArrayList<>();
                return new ArrayList<>(((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData());
            }
        }
        return new ArrayList<>();
    }

    /** The first laid-out view with this id inside the list row at the adapter position. */
    public static View rowView(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView.getId() == id ? holder.itemView : holder.itemView.findViewById(id);
    }
}
