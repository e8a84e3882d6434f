/*
 * Follows and unfollows one hot-crowd solution as member 1002 and checks that both screens agree.
 * It follows from the solutions list, opens the condition screen from the same row, and unfollows
 * and follows again there. The follow state is kept by the server, not in any one screen. After
 * each change a freshly routed solutions screen is opened and must show the new state.
 */
package com.alverel.app.custom;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.custom.activity.DiabetesControlActivity;
import com.alverel.app.custom.activity.HotCrowdSolutionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Hot-crowd solutions and their conditions, followed by a member: the follow is kept by the
 * stand-in and shows in both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionFollowTest {

    static {
        // Starts the server when the class loads, so the app reads its address before any request.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aFollowShowsInTheSolutionsAndTheCondition() {
        login(1002, "13800000002");
        HotCrowdSolutionActivity solutions = openSolutions();
        RecyclerView list = solutions.findViewById(R.id.rv_hot_crowd_solution);
        final TextView subscribe = row(list, 1).findViewById(R.id.tv_subscribe);
        assertEquals("关注", subscribe.getText().toString());
        // The label of row 1 starts as "关注"; after the click the row is laid out again on each
        // turn until it shows "已关注".
        subscribe.performClick();
        awaitText(list, 1, R.id.tv_subscribe, "已关注");

        row(list, 1).performClick();
        // Tapping the followed row opens its condition screen, which must show the follow as
        // "取消关注" and carry the title "高血压".
        DiabetesControlActivity condition = next(solutions, DiabetesControlActivity.class);
        awaitText(condition, R.id.tv_diabet_attention, "取消关注");
        assertEquals("高血压", text(condition, R.id.tv_toolbar_title));
        final RecyclerView sections = condition.findViewById(R.id.rv_diabetes_control_list);
        // The sections load from the server, so the test waits until there are four before it
        // reads the second one.
        await(() -> sections.getAdapter().getItemCount() == 4);
        assertTrue(text(row(sections, 1).findViewById(R.id.tv_section_content)).startsWith("饮食原则"));

        condition.findViewById(R.id.ll_diabet_attention).performClick();
        awaitText(condition, R.id.tv_diabet_attention, "关注");
        // A newly routed solutions screen reloads from the server, so its label reflects the
        // unfollow made on the condition screen.
        assertEquals("关注", subscribeText(openSolutions(), 1));

        condition.findViewById(R.id.ll_diabet_attention).performClick();
        awaitText(condition, R.id.tv_diabet_attention, "取消关注");
        assertEquals("已关注", subscribeText(openSolutions(), 1));
    }

    private static String subscribeText(HotCrowdSolutionActivity solutions, int position) {
        // row() scrolls to the position and lays the list out first, so the row's view holder
        // exists when it is read.
        return text(row(solutions.findViewById(R.id.rv_hot_crowd_solution), position).findViewById(R.id.tv_subscribe));
    }

    /** The solutions by their route (as the exclusive tab's "+" opens them), loaded. */
    private static HotCrowdSolutionActivity openSolutions() {
        HotCrowdSolutionActivity solutions = route("/module_custom/hot_crowd_solution", HotCrowdSolutionActivity.class);
        RecyclerView list = solutions.findViewById(R.id.rv_hot_crowd_solution);
        // At least two rows are needed so that row 1 exists.
        await(() -> list.getAdapter().getItemCount() >= 2);
        return solutions;
    }

    private static void awaitText(RecyclerView list, int position, int id, String text) {
        // The row is laid out again on every turn, because a changed label shows only after the
        // list rebinds it.
        await(() -> text.equals(text(row(list, position).findViewById(id))));
    }

    private static void awaitText(Activity screen, int id, String text) {
        await(() -> {
            // The looper is idled before each read, so an update posted by the server's answer has
            // been applied to the label.
            ShadowLooper.idleMainLooper();
            return text.equals(text(screen, id));
        });
    }
}
