package com.alverel.app.custom;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Hot-crowd solutions and their conditions, followed by a member: the follow is kept by the
 * stand-in and shows in both screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SolutionFollowTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aSubscribedSolutionShowsAsFollowed() {
        CustomTests.login(1002, "13800000002");
        HotCrowdSolutionActivity solutions = openSolutions();
        RecyclerView list = solutions.findViewById(R.id.rv_hot_crowd_solution);
        final TextView subscribe = CustomTests.row(list, 1).findViewById(R.id.tv_subscribe);
        assertEquals("关注", subscribe.getText().toString());
        subscribe.performClick();
        awaitText(list, 1, R.id.tv_subscribe, "已关注");

        CustomTests.row(list, 1).performClick();
        DiabetesControlActivity condition = CustomTests.next(solutions, DiabetesControlActivity.class);
        awaitText(condition, R.id.tv_diabet_attention, "取消关注");
        assertEquals("高血压", ((TextView) condition.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void aConditionIsFollowedAndUnfollowed() {
        CustomTests.login(1001, "13800000001");
        HotCrowdSolutionActivity solutions = openSolutions();
        RecyclerView list = solutions.findViewById(R.id.rv_hot_crowd_solution);
        CustomTests.row(list, 1).performClick();
        DiabetesControlActivity condition = CustomTests.next(solutions, DiabetesControlActivity.class);
        final RecyclerView sections = condition.findViewById(R.id.rv_diabetes_control_list);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return sections.getAdapter().getItemCount() == 4;
            }
        });
        assertEquals("关注", ((TextView) condition.findViewById(R.id.tv_diabet_attention)).getText().toString());
        TextView diet = CustomTests.row(sections, 1).findViewById(R.id.tv_section_content);
        assertTrue(diet.getText().toString().startsWith("饮食原则"));

        condition.findViewById(R.id.ll_diabet_attention).performClick();
        awaitText(condition, R.id.tv_diabet_attention, "取消关注");
        assertEquals("已关注", subscribeText(openSolutions(), 1));

        condition.findViewById(R.id.ll_diabet_attention).performClick();
        awaitText(condition, R.id.tv_diabet_attention, "关注");
        assertEquals("关注", subscribeText(openSolutions(), 1));
    }

    private static String subscribeText(HotCrowdSolutionActivity solutions, int position) {
        RecyclerView list = solutions.findViewById(R.id.rv_hot_crowd_solution);
        return ((TextView) CustomTests.row(list, position).findViewById(R.id.tv_subscribe)).getText().toString();
    }

    /** The solutions by their route (as the exclusive tab's "+" opens them), loaded. */
    private static HotCrowdSolutionActivity openSolutions() {
        ARouter.getInstance().build("/module_custom/hot_crowd_solution").navigation();
        final HotCrowdSolutionActivity solutions = CustomTests.next(null, HotCrowdSolutionActivity.class);
        final RecyclerView list = solutions.findViewById(R.id.rv_hot_crowd_solution);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() >= 2;
            }
        });
        return solutions;
    }

    private static void awaitText(final RecyclerView list, final int position, final int id, final String text) {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) CustomTests.row(list, position).findViewById(id)).getText().toString());
            }
        });
    }

    private static void awaitText(final Activity screen, final int id, final String text) {
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ShadowLooper.idleMainLooper();
                return text.equals(((TextView) screen.findViewById(id)).getText().toString());
            }
        });
    }
}
