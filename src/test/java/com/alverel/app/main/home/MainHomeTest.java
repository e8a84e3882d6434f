package com.alverel.app.main.home;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.TestServer;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.main.R;
import com.alverel.app.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Version A's main screen ("/main/main_act"): the home pager holds the tabs whose fragments are in
 * the build, in MainTab's order, and the questionnaire's and the no-exclusive page's events switch
 * the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainHomeTest {

    static {
        TestServer.start();
    }

    /** The fragments of the declared tab routes, in MainTab's order. */
    private static final String[] TABS = {
            "com.alverel.app.custom.CustomInspectionFragment",
            "com.alverel.app.exclusive.ui.ExclusiveMainFragment",
            "com.alverel.app.news.main.NewsFragment",
            "com.alverel.app.mine.ui.MineMainFragment"};

    /**
     * The custom tab's header turns for ever (each turn starts the next): frames run only when
     * the clock is moved, so that idling the looper ends.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void opensWithTheDeclaredTabsAndEventsSwitchTheTab() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/main/main_act").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();

        ViewPager pager = main.findViewById(R.id.view_pager);
        assertNotNull("the home fragment is shown", pager);
        assertNotNull(main.findViewById(R.id.tab_customtest));
        assertNotNull(main.findViewById(R.id.tab_personal));
        List<String> expected = new ArrayList<>();
        for (String tab : TABS) {
            try {
                Class.forName(tab);
                expected.add(tab);
            } catch (ClassNotFoundException e) {
                // not in the build yet: no page
            }
        }
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(expected.size(), adapter.getCount());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals(expected.get(i), ((FragmentPagerAdapter) adapter).getItem(i).getClass().getName());
        }
        assertEquals(0, pager.getCurrentItem());

        if (adapter.getCount() < 2) {
            return; // a single tab in the build yet: nothing to switch to
        }
        EventBusManager.getInstance().post(new EventMessage(2, null));
        ShadowLooper.idleMainLooper();
        assertEquals("questionnaire done: the exclusive tab", 1, pager.getCurrentItem());
        EventBusManager.getInstance().post(new EventMessage(1, null));
        ShadowLooper.idleMainLooper();
        assertEquals("no exclusive yet: the custom tab", 0, pager.getCurrentItem());
        main.findViewById(R.id.tab_exclusive).performClick();
        assertEquals(1, pager.getCurrentItem());
    }
}
