/*
 * Drives the app's start as a user would, under Robolectric: it resolves the launcher activity
 * from the manifest, builds it, then follows each activity it starts by taking the next started
 * intent from the application's shadow and building that activity. The single test runs three
 * starts in order, and each depends on the one before. The first start goes through the guide and
 * the choice screen, which sets the guide-shown flag. The second and third starts then go straight
 * to the main screen, one after the splash delay and one through its skip button. Each screen
 * reached is printed as "screen: <name>".
 */
package com.alverel.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.common.SplashActivity;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.guide.GuideActivity;
import com.alverel.app.guide.SimpleSelectActivity;
import com.alverel.app.main.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as the manifest joins it: the Application, then the launcher activity, then
 * the screens it routes to. Prints each screen it reaches (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static {
        // Runs when the class loads, before the application is created, so the server's address is
        // in place first; start() returns at once if another test class already started the
        // server.
        TestServer.start();
    }

    @After
    public void resetRouter() {
        // openDebug comes first because ARouter honours destroy only in debug mode; destroying it
        // lets the next test's application initialise the router again.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @Test
    public void firstRunGoesThroughGuideToSimpleSelectAndNextRunSkipsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The application built is the class the manifest names.
        assertTrue(app instanceof HealthMallApp);

        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // On a first start the splash finishes at once, because the guide has not been shown yet.
        assertTrue("splash closes for the guide", splash.isFinishing());

        GuideActivity guide = (GuideActivity) follow(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving to the last of the three pages and idling lets the pager create that page's view;
        // the loop then keeps the last child that has a click listener.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        View lastPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) lastPage = pager.getChildAt(i);
        }
        assertNotNull("the last guide page opens the choice", lastPage);
        lastPage.performClick();

        SimpleSelectActivity select = (SimpleSelectActivity) follow(SimpleSelectActivity.class);
        // By the time the choice screen opens, the guide-shown flag is already stored, so later
        // starts skip the guide.
        assertTrue(UserUtils.isGuideShown());
        select.findViewById(R.id.iv_select_health).performClick();
        assertTrue(select.isFinishing());
        follow(MainActivity.class);

        // The next start goes to the main screen after the delay, not to the guide.
        Activity again = launch();
        // This time the splash stays open until its delay has passed.
        assertFalse(again.isFinishing());
        // Moving the clock 3200 ms runs the delayed task that finishes the splash and starts the
        // main screen.
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        assertTrue(again.isFinishing());
        follow(MainActivity.class);

        // Skipping the delay opens the main screen once: the delayed opening does not follow.
        Activity skipped = launch();
        skipped.findViewById(R.id.tv_jump).performClick();
        follow(MainActivity.class);
        ShadowLooper.idleMainLooper(3200, TimeUnit.MILLISECONDS);
        // After the delay has passed, no second start of the main screen is queued, so the skip
        // kept the main screen to one opening.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Starts the manifest's launcher activity. */
    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is limited to this package, so only the app's own launcher activity can
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertNotNull("the manifest names a launcher", launcher);
        try {
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            System.out.println("screen: " + type.getSimpleName());
            // setup() runs create, start and resume, so the returned activity has already made its
            // start decision.
            return Robolectric.buildActivity(type, main).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen that the last one started, which must be of the given type. */
    private Activity follow(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent it returns; the peek that follows then proves
        // exactly one screen was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        System.out.println("screen: " + expected.getSimpleName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }
}
