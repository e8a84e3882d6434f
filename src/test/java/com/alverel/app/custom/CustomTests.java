package com.alverel.app.custom;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the custom tests share: a signed-in member, following started screens, list rows. */
final class CustomTests {

    private CustomTests() {
    }

    /** Signs in a member the server stand-in knows (1001, 1002). */
    static void login(long memberId, String phone) {
        UserUtils.saveUserInfo(JsonUtils.fromJson("{\"id\":" + memberId + ",\"phone\":\"" + phone + "\"}", UserInfo.class));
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

    /** Runs one frame (attach, measure, layout; frames are paused in the tests that show the custom tab). */
    static void frame() {
        ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs frames (and so the main looper, which a pending layout holds back) until the
     * condition holds; for the tests whose frames are paused.
     */
    static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                frame();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The row at this adapter position, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is laid out (" + list.getChildCount() + " rows, " + list.getAdapter().getItemCount()
                + " items, attached " + list.isAttachedToWindow() + ", height " + list.getHeight() + ")", holder);
        return holder.itemView;
    }
}
