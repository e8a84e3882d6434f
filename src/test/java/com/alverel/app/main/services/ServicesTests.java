package com.alverel.app.main.services;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alverel.app.TestServer;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the services' tests share: a signed-in member, the screens the app starts, lists, popups. */
final class ServicesTests {

    private ServicesTests() {
    }

    /** Signs in a member the server stand-in knows (1001 a customer, 1002 a shop assistant). */
    static void login(long memberId, String phone, String name) {
        UserUtils.saveUserInfo(JsonUtils.fromJson("{\"id\":" + memberId + ",\"phone\":\"" + phone
                + "\",\"name\":\"" + name + "\"}", UserInfo.class));
        UserUtils.setLogin(true);
    }

    /** Builds the screen that the given one (or the application, for routes) started last. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void await(Callable<Boolean> condition) {
        TestServer.await(condition);
    }

    /** Lays the screen out on a tall window, so that its lists bind all their rows. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The page of a pager, made current. */
    static Fragment page(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    /** The data of the list's adapter (a BaseQuickAdapter). */
    @SuppressWarnings("unchecked")
    static <T> List<T> data(RecyclerView list) {
        if (list == null || list.getAdapter() == null) return new ArrayList<>();
        return new ArrayList<>(((BaseQuickAdapter<T, ?>) list.getAdapter()).getData());
    }

    /** The view with this id in the list row at the adapter position (the screen laid out). */
    static View rowView(Activity activity, RecyclerView list, int position, int id) {
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out", holder);
        return holder.itemView.getId() == id ? holder.itemView : holder.itemView.findViewById(id);
    }

    /** Whether a popup is showing. */
    static boolean popupShown() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    /** The view with this id in the popup shown last. */
    static View popupView(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", popup);
        return popup.getContentView().findViewById(id);
    }
}
