/*
 * Checks two base activity contracts with small screens defined inside the test. MvpScreen logs
 * each hook as it runs. The log shows that the presenter is created and already attached before
 * initView, then initListener, then initData. Its toolbar's back arrow finishes the screen, and
 * destroying it detaches the presenter's view. TemplateScreen registers an action observer in
 * initData, and shows which results and back presses reach it.
 */
package com.alverel.app.framework.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.observer.action.ActionObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules of the base classes that every screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * getLayoutId returns 0 and the screen builds its own views in initView, so the hooks can be
     * logged without any layout resource.
     */
    public static class MvpScreen extends AbsMvpActivity<BasePresenter<MvpScreen>> {
        final List<String> calls = new ArrayList<>();
        Toolbar toolbar;
        TextView titleView;

        @Override
        protected int getLayoutId() {
            return 0;
        }

        @Override
        protected BasePresenter<MvpScreen> createPresenter(Context context) {
            calls.add("createPresenter");
            return new BasePresenter<>(context);
        }

        @Override
        protected void initView() {
            // The presenter already has this screen as its view.
            calls.add(getPresenter().getView() == this ? "initView" : "initView without view");
            FrameLayout root = new FrameLayout(this);
            toolbar = new Toolbar(this);
            titleView = new TextView(this);
            root.addView(toolbar);
            root.addView(titleView);
            setContentView(root);
            // setTitle in initData runs after this call, and the test expects its text on
            // titleView, not on the toolbar.
            setupToolbar(toolbar, titleView, true, true, 1);
        }

        @Override
        protected void initListener() {
            calls.add("initListener");
        }

        @Override
        protected void initData() {
            calls.add("initData");
            setTitle("Orders");
        }
    }

    @Test
    public void mvpScreenRunsItsHooksInOrderAndLetsGoOfThePresenter() {
        // setup runs create through resume, so all four hooks have run before the log is read.
        ActivityController<MvpScreen> controller = Robolectric.buildActivity(MvpScreen.class).setup();
        MvpScreen screen = controller.get();
        assertEquals("[createPresenter, initView, initListener, initData]", screen.calls.toString());
        assertEquals("Orders", screen.titleView.getText().toString());

        // Child 0 of the toolbar is taken to be the navigation button, which the test expects to
        // finish the screen.
        screen.toolbar.getChildAt(0).performClick(); // the back arrow
        assertTrue(screen.isFinishing());

        // The presenter is kept before destroy so its view can still be checked once the screen is
        // gone.
        BasePresenter<MvpScreen> presenter = screen.getPresenter();
        controller.pause().stop().destroy();
        // After destroy, getView must return null, so a late answer finds no view to update.
        assertNull("a late answer finds no view", presenter.getView());
    }

    public static class TemplateScreen extends AppBaseActivity {
        final List<String> heard = new ArrayList<>();
        /**
         * Read by isBackEnabled; the test turns it off to check that a back press still reaches
         * the observers.
         */
        boolean backEnabled = true;

        @Override
        protected int getLayoutId() {
            // A platform list item layout gives the base class a real layout, since this screen
            // adds no views of its own.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initData(@Nullable Bundle extra) {
            addActionObserver(new ActionObserver() {
                @Override
                public void onBackPressed() {
                    heard.add("back");
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    heard.add("result " + requestCode);
                }
            });
        }

        @Override
        protected void bindListeners() {
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected void initPresenters() {
        }

        @Override
        protected void loadData() {
        }

        @Override
        protected boolean isBackEnabled() {
            return backEnabled;
        }

        /**
         * onActivityResult is protected, so this wrapper lets the test feed it a request code with
         * RESULT_OK and no data.
         */
        void deliver(int requestCode) {
            onActivityResult(requestCode, Activity.RESULT_OK, null);
        }
    }

    @Test
    public void templateScreenPassesOnItsOwnResultsAndBackEvenWhenBackIsOff() {
        TemplateScreen screen = Robolectric.buildActivity(TemplateScreen.class).setup().get();
        screen.deliver(5);
        // Only code 5 may reach the observer; 0x10005, with bits set above the low 16, must not.
        screen.deliver(0x10005); // a request started by a fragment
        assertEquals("[result 5]", screen.heard.toString());

        screen.backEnabled = false;
        // With back disabled the screen stays open, yet the observer still logs "back" as its
        // second entry.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals("back", screen.heard.get(1));
        // getContext must return the activity itself.
        assertSame(screen, screen.getContext());
    }
}
