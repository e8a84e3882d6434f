/*
 * Template for screens: onCreate runs fixed hooks in order (observer registries, status bar,
 * layout, extras, preInit, then, if shouldInit allows, data, views, listeners, presenters and
 * loading) and relays each lifecycle step to lifecycle observers. Back presses, and
 * activity-originated results that dispatchActivityResult does not consume, reach action
 * observers. Subscriptions added via addSubscription are unsubscribed in onDestroy. The fragment
 * helpers commit transactions tagged by class name.
 */
package com.alverel.app.framework.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.alverel.app.framework.observer.action.ActionDispatcher;
import com.alverel.app.framework.observer.action.ActionObservable;
import com.alverel.app.framework.observer.action.ActionObserver;
import com.alverel.app.framework.observer.lifecycle.ILifecycleObserver;
import com.alverel.app.framework.observer.lifecycle.LifecycleObservable;
import com.alverel.app.framework.observer.lifecycle.LifecycleObserverCompat;
import com.alverel.app.framework.presenter.PresenterView;
import com.alverel.app.framework.utils.Preconditions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity<T extends PresenterView> extends AppCompatActivity implements ActionObservable, LifecycleObservable {

    /**
     * Null until initLayout runs, which in onCreate comes before initExtra, preInit and the data
     * and view hooks.
     */
    protected LayoutInflater layoutInflater = null;
    /**
     * Tracks destruction for isDestroyed on devices older than JELLY_BEAN_MR1.
     */
    private boolean destroyed;
    /**
     * Both registries are built in initObservers, so adding or removing an observer before
     * onCreate would hit null.
     */
    private LifecycleObserverCompat lifecycleObservers = null;
    private ActionDispatcher actionObservers = null;
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // drop saved fragment state so fragments are not restored
        if (savedInstanceState != null) savedInstanceState.remove("android:support:fragments");
        // Runs before super.onCreate so the registries exist before any other step here. An
        // override that skips super leaves them null, and the later lifecycleObservers calls fail.
        initObservers();
        super.onCreate(savedInstanceState);
        initStatusBar();
        initLayout();
        initExtra();
        preInit(savedInstanceState);
        // When shouldInit returns false, the five data and view hooks are skipped, yet lifecycle
        // observers still get onCreate below.
        if (shouldInit()) {
            initData(getIntent().getExtras());
            initViews();
            bindListeners();
            initPresenters();
            loadData();
        }
        lifecycleObservers.onCreate();
    }

    protected void initStatusBar() {

    }

    protected void initExtra() {

    }

    protected boolean shouldInit() {
        return true;
    }

    @CallSuper
    protected void initObservers() {
        actionObservers = new ActionDispatcher();
        lifecycleObservers = new LifecycleObserverCompat();
    }

    protected void preInit(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only extras are re-delivered, through initData. Views and presenters are not rebuilt,
        // and a null intent is ignored.
        if (intent != null) initData(intent.getExtras());
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void initData(@Nullable Bundle extra);

    protected abstract void bindListeners();

    protected abstract void initViews();

    protected abstract void initPresenters();

    protected abstract void loadData();

    protected void initLayout() {
        layoutInflater = LayoutInflater.from(this);
        setContentView(getLayoutId());
    }

    @Override
    public final void addLifecycleObserver(@NonNull ILifecycleObserver observer) {
        lifecycleObservers.addLifecycleObserver(observer);
    }

    @Override
    public final boolean removeLifecycleObserver(@NonNull ILifecycleObserver observer) {
        return lifecycleObservers.removeLifecycleObserver(observer);
    }

    @Override
    public void addActionObserver(ActionObserver actionObserver) {
        actionObservers.addActionObserver(actionObserver);
    }

    @Override
    public boolean removeActionObserver(ActionObserver actionObserver) {
        return actionObservers.removeActionObserver(actionObserver);
    }

    public void addSubscription(Subscription s) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        // A CompositeSubscription that was already unsubscribed, as after onDestroy, unsubscribes
        // each newly added subscription at once.
        subscriptions.add(s);
    }

    public void unsubscribeAll() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleObservers.onStart();
    }

    @Override
    @CallSuper
    protected void onPostResume() {
        super.onPostResume();
        // Observers get onResume from onPostResume, which runs once the activity and its fragments
        // have resumed.
        lifecycleObservers.onResume();
    }

    @Override
    @CallSuper
    protected void onPause() {
        super.onPause();
        lifecycleObservers.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        super.onStop();
        lifecycleObservers.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Set first so isDestroyed reports true on older devices for anything that runs during the
        // rest of teardown.
        destroyed = true;
        super.onDestroy();
        unsubscribeAll();
        lifecycleObservers.onDestroy();
    }

    @Override
    public boolean isDestroyed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return super.isDestroyed();
        } else return destroyed;
    }

    @Override
    public final void onBackPressed() {
        if (isBackEnabled()) {
            super.onBackPressed();
        }
        // Action observers hear the back press even when isBackEnabled returns false and the
        // activity stays.
        actionObservers.onBackPressed();
    }

    /**
     * 支持返回键
     *
     * @return 是否支持返回键
     */
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes whose upper 16 bits are zero, such as 100 (100 >> 16 == 0), are treated as this
        // activity's own: dispatchActivityResult gets the first say, and action observers receive
        // the result only when it returns false. Any other code goes to dispatchActivityResult
        // alone as a fragment result, with its return value ignored. Examples are 65636 (65636 >>
        // 16 == 1) and any negative code, which the arithmetic shift keeps negative.
        if (requestCode >> 16 == 0) {
            if (!dispatchActivityResult(requestCode, resultCode, data, false)) {
                actionObservers.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            dispatchActivityResult(requestCode, resultCode, data, true);
        }
    }

    /**
     * 分發activityResult
     *
     * @param requestCode      requestCode
     * @param resultCode       resultCode
     * @param data             data
     * @param isFragmentResult 是否Fragment result
     * @return 是否已消费
     */
    @CallSuper
    protected boolean dispatchActivityResult(int requestCode, int resultCode, Intent data, boolean isFragmentResult) {
        // Default is not consumed, so activity-originated results fall through to action
        // observers.
        return false;
    }

    public Context getContext() {
        return this;
    }

    protected void addFragment(BaseFragment fragment, @IdRes int id) {
        Preconditions.checkNotNull(fragment);
        // Tag and back-stack name are both the fragment's simple class name.
        // commitAllowingStateLoss commits even after state is saved, at the cost of losing the
        // change if the activity is later restored.
        getSupportFragmentManager().beginTransaction().add(id, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    protected void replaceFragment(BaseFragment fragment, @IdRes int id) {
        Preconditions.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().replace(id, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Hide, show and remove are not added to the back stack, so back does not undo them.
     */
    protected void hideFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    protected void showFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    protected void removeFragment(BaseFragment fragment) {
        Preconditions.checkNotNull(fragment);
        getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    protected void popFragment() {
        // With one entry or none, the activity finishes instead of popping: after a single
        // addFragment, popFragment closes the screen rather than leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
