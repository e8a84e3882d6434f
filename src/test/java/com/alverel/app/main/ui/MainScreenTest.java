/*
 * Robolectric tests that build MainActivity and check its four-page ViewPager and the rows the
 * home feed and the discover tab load from TestServer. Each test builds its own activity. The
 * static block starts the server once, when the class loads. The @After method destroys the
 * ARouter instance so no router state carries into the next test. The helpers feedNames and names
 * turn adapter data into plain name strings by calling any public getName method through
 * reflection, so rows of different bean types can be compared as text.
 */
package com.alverel.app.main.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.R;
import com.alverel.app.TestServer;
import com.alverel.app.main.bean.MultipleBean;
import com.alverel.app.mine.ui.MineMainFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: four tabs that selectTab switches, the home feed and Discover filled from the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static {
        // A static initializer runs once per class load, before any test builds an activity that
        // needs the server.
        TestServer.start();
    }

    /**
     * Destroying the router after every test keeps routes and state from one test out of the next.
     */
    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void fourTabsSwitchAndShowTheStandInsData() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The static getInstance must return the activity just built, so that holder is set during
        // setup.
        assertSame(main, MainActivity.getInstance());
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        String[] tabs = {"HomeFragment", "FindFragment", "ShopFragment", MineMainFragment.class.getSimpleName()};
        // Walks the tabs from last to first, ending on 0, so every selectTab call is checked
        // against the pager's current item.
        for (int i = 3; i >= 0; i--) {
            main.selectTab(i);
            assertEquals(i, pager.getCurrentItem());
            // Asks the pager's adapter for the page at position i so its class can be checked by
            // simple name.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(tabs[i], page.getClass().getSimpleName());
        }

        final RecyclerView feed = main.findViewById(R.id.rc_home);
        // The condition re-reads the adapter on each call, so it turns true only once both
        // expected names have arrived in the feed's rows.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> names = feedNames(feed);
                return names.contains("王明远") && names.contains("五谷杂粮礼盒");
            }
        });
        // The last row holds the store pager: its store list comes from the stand-in too.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        // rc_store cannot be found until the last feed row is bound, so a null view counts as not
        // ready yet.
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView stores = main.findViewById(R.id.rc_store);
                return stores != null && names(((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData())
                        .contains("康悦健康体验店（城东店）");
            }
        });
    }

    @Test
    public void discoverListsTheArticlesOfACategory() {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        final android.widget.TextView science = main.findViewById(R.id.tv_science);
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return science.getText().length() > 0; // the first category's name
            }
        });
        // Tapping the first category loads its articles into rc_find_follow, which may not exist
        // until then, hence the null check below.
        main.findViewById(R.id.ctl_science).performClick();
        TestServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = main.findViewById(R.id.rc_find_follow);
                // The stand-in holds three articles and videos in its first category.
                return list != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3;
            }
        });
    }

    /** The names of everything the home feed's rows hold. */
    private static List<String> feedNames(RecyclerView feed) {
        // Each row is a MultipleBean; only bodies that are lists are flattened into items, and any
        // other body is skipped.
        List<Object> items = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData()) {
            Object body = ((MultipleBean<?>) row).getBody();
            if (body instanceof List) items.addAll((List<?>) body);
        }
        return names(items);
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            try {
                // getMethod finds only public getName methods; an item without one throws and is
                // left out, so the result can be shorter than the input.
                Method getName = item.getClass().getMethod("getName");
                // String.valueOf turns a null name into the text "null" instead of throwing.
                names.add(String.valueOf(getName.invoke(item)));
            } catch (Exception ignored) {
                // an item without a name
            }
        }
        return names;
    }
}
