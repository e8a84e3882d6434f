/*
 * Opens the points centre and checks the points, the growth value and the number of privileges for
 * this member's level. It then opens the rules screen on that level and the points details, whose
 * income page lists two entries and whose expense page none. The private rows helper finds each
 * page's fragment by its isIncome argument.
 */
package com.alverel.app.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.ui.IntegralDetailsActivity;
import com.alverel.app.mine.ui.MemberRulesActivity;
import com.alverel.app.mine.ui.ScoreCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;

/**
 * The points centre shows the member's points, growth value and the privileges of the member's
 * level; the rules open on that level.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreCenterTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void showsPointsPrivilegesAndTheLevel() {
        smsLogin("13800000002");
        final ScoreCenterActivity score = Robolectric.buildActivity(ScoreCenterActivity.class).setup().get();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Points show in float form, so a value of 5600 reads as "5600.0".
                return "5600.0".contentEquals(((TextView) score.findViewById(R.id.tv_score)).getText());
            }
        });
        assertEquals("5600.0", ((TextView) score.findViewById(R.id.tv_growth_value)).getText().toString());
        // 金卡会员: the privileges of the first three levels
        assertEquals(4, ((RecyclerView) score.findViewById(R.id.rc_memger_privilege)).getAdapter().getItemCount());

        // The rules screen is opened from the points centre and should select the member's level.
        score.findViewById(R.id.ll_rule).performClick();
        final MemberRulesActivity levels = next(score, MemberRulesActivity.class);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The selected state is polled because it is set only once the member's level has
                // loaded.
                return levels.findViewById(R.id.iv_level_3).isSelected();
            }
        });

        score.findViewById(R.id.tv_obtain_score).performClick();
        final IntegralDetailsActivity pages = next(score, IntegralDetailsActivity.class);
        // Both pages are counted on each check; rows gives -1 until a page's adapter exists, so 0
        // for the expense page means it loaded empty.
        await(() -> rows(pages, true) == 2 && rows(pages, false) == 0); // 收入: 注册奖励, 购物奖励
    }

    /** The rows of the 收入 (income) or 支出 page; -1 before it has any. */
    private static int rows(IntegralDetailsActivity pages, boolean income) {
        // Pages are told apart by their isIncome argument, and fragments without arguments are
        // skipped.
        for (Fragment tab : pages.getSupportFragmentManager().getFragments()) {
            if (tab.getArguments() != null && tab.getArguments().getBoolean("isIncome") == income) {
                RecyclerView.Adapter<?> adapter = ((RecyclerView) tab.getView().findViewById(R.id.rv_integral_details)).getAdapter();
                // An adapter not yet set reads as -1, so a page still loading is never taken for
                // an empty one.
                return adapter == null ? -1 : adapter.getItemCount();
            }
        }
        // No page with that argument is attached yet, which also counts as -1.
        return -1;
    }
}
