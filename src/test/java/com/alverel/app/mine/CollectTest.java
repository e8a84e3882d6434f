/*
 * Cancels the first favourite article and checks that the removal persisted. A second, fresh
 * MineCollectActivity loads the list from the server again and must find one item. The starting
 * count of 2 comes from the server's data for this account.
 */
package com.alverel.app.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.mine.ui.MineCollectActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.alverel.app.TestServer.*;
import static org.junit.Assert.assertEquals;

/**
 * A favourite article cancelled from the favourites leaves the list, and stays gone.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    static {
        TestServer.start();
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void aCancelledFavouriteDisappears() {
        smsLogin("13800000001");
        final MineCollectActivity collect = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        final RecyclerView list = collect.findViewById(R.id.rv_article_list);
        // Both favourites must have loaded before layout, or the first row may be bound to
        // nothing.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2;
            }
        });
        // Measure and layout by hand give the list a 1080 by 1920 area so the layout manager
        // creates the row at position 0; without them findViewByPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        first.findViewById(R.id.tv_del).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() == 1;
            }
        });

        final MineCollectActivity again = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        final RecyclerView listAgain = again.findViewById(R.id.rv_article_list);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for any item and then asserts exactly 1, so a wrong count fails with a
                // message instead of a timeout.
                return listAgain.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(1, listAgain.getAdapter().getItemCount());
    }
}
