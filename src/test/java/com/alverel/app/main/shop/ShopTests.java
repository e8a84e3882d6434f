package com.alverel.app.main.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the shop's tests share: a signed-in member, following the screens the app starts, lists. */
final class ShopTests {

    private ShopTests() {
    }

    /** Signs in a member the server stand-in knows (1001, 1002). */
    static void login(long memberId, String phone) {
        UserUtils.saveUserInfo(JsonUtils.fromJson("{\"id\":" + memberId + ",\"phone\":\"" + phone + "\"}", UserInfo.class));
        UserUtils.setLogin(true);
    }

    /** Opens a route the way the app does; the screen it starts is built and returned. */
    static <T extends Activity> T route(String path, Class<T> expected) {
        ARouter.getInstance().build(path).navigation();
        return next(null, expected);
    }

    /** Builds the screen that the given one (or the application, for routes) started last. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (answers of the server stand-in). */
    static void await(Callable<Boolean> condition) {
        TestServer.await(condition);
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lays the screen out on a tall window, so that its lists bind all their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The data of the list's adapter (a BaseQuickAdapter). */
    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        if (list == null || list.getAdapter() == null) return new ArrayList<>();
        return new ArrayList<>(((BaseQuickAdapter<T, ?>) list.getAdapter()).getData());
    }

    /** The list with this id in the shown fragment of this type, or null. */
    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
        }
        return null;
    }

    /** The view with this id in the list row at the adapter position (the list laid out). */
    static View rowView(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView.getId() == id ? holder.itemView : holder.itemView.findViewById(id);
    }
}
