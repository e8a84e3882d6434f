/*
 * Base presenter that attaches itself to its view as a lifecycle observer, so the view's lifecycle
 * callbacks run here first and are then passed on through LifecycleObserverCompat to whatever
 * observers were added to the presenter. When the view is an ActionObservable, the presenter also
 * registers with it for action events. It does so on create and whenever it is shown, and removes
 * itself when hidden or destroyed. Back-press and activity-result events are relayed through
 * ActionDispatcher to the presenter's own action observers. Rx subscriptions handed to
 * addSubscribe are gathered and cancelled in onDestroy, so subclasses that override a lifecycle
 * method must call super.
 */
package com.alverel.app.framework.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.alverel.app.framework.observer.action.ActionDispatcher;
import com.alverel.app.framework.observer.action.ActionObservable;
import com.alverel.app.framework.observer.action.ActionObserver;
import com.alverel.app.framework.observer.lifecycle.IComponentLifecycleObserver;
import com.alverel.app.framework.observer.lifecycle.ILifecycleObserver;
import com.alverel.app.framework.observer.lifecycle.LifecycleObservable;
import com.alverel.app.framework.observer.lifecycle.LifecycleObserverCompat;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class AbsPresenter<T extends PresenterView> implements ActionObservable, ActionObserver, IComponentLifecycleObserver, LifecycleObservable {

    private LifecycleObserverCompat mLifeObserverCompat;
    private ActionDispatcher mActionObserverCompat;
    protected T mView;

    public AbsPresenter(@NonNull T view) {
        this.mView = view;
        this.mLifeObserverCompat = new LifecycleObserverCompat();
        this.mActionObserverCompat = new ActionDispatcher();
        // Both helper objects are built before the presenter is handed to the view, so any
        // callback the view delivers later finds them set.
        this.mView.addLifecycleObserver(this);
    }

    @Override
    public void addLifecycleObserver(ILifecycleObserver l) {
        mLifeObserverCompat.addLifecycleObserver(l);
    }

    @Override
    public boolean removeLifecycleObserver(ILifecycleObserver l) {
        return mLifeObserverCompat.removeLifecycleObserver(l);
    }

    @Override
    public void addActionObserver(ActionObserver actionObserver) {
        mActionObserverCompat.addActionObserver(actionObserver);
    }

    @Override
    public boolean removeActionObserver(ActionObserver actionObserver) {
        return mActionObserverCompat.removeActionObserver(actionObserver);
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Registration comes before observers hear onCreate, so action events can already reach
        // this presenter while they handle it.
        registerActionObserver();
        mLifeObserverCompat.onCreate();
    }

    @CallSuper
    @Override
    public void onStart() {
        mLifeObserverCompat.onStart();
    }

    @CallSuper
    @Override
    public void onResume() {
        mLifeObserverCompat.onResume();
    }

    @CallSuper
    @Override
    public void onHiddenChanged(boolean hidden) {
        // A hidden view stops relaying back-press and activity-result events to this presenter
        // until it is shown again.
        if(hidden) {
            unregisterActionObserver();
        } else {
            registerActionObserver();
        }
        mLifeObserverCompat.onHiddenChanged(hidden);
    }

    @CallSuper
    @Override
    public void onPause() {
        mLifeObserverCompat.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        mLifeObserverCompat.onStop();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // Observers get onDestroy before the subscriptions are cancelled, so their own teardown
        // still runs while those subscriptions are live.
        unregisterActionObserver();
        mLifeObserverCompat.onDestroy();
        unSubscribe();
    }

    private void registerActionObserver() {
        if(mView instanceof ActionObservable) {
            ((ActionObservable)mView).addActionObserver(this);
        }
    }

    private void unregisterActionObserver() {
        if(mView instanceof ActionObservable) {
            ((ActionObservable)mView).removeActionObserver(this);
        }
    }

    public final boolean isViewAttached() {
        return mView != null;
    }

    public final T getView() {
        return mView;
    }

    /**
     * An Activity view is its own context. A support Fragment view yields its host activity, which
     * is null while the fragment is detached. Any other view answers through its own getContext.
     */
    public Context getContext() {
        if(isViewAttached()) {
            if(mView instanceof Activity) {
                return (Activity)mView;
            } else if(mView instanceof Fragment) {
                return ((Fragment)mView).getActivity();
            } else {
                return mView.getContext();
            }
        } else {
            return null;
        }
    }

    /**
     * With no context, for example from a detached fragment, this returns an empty string instead
     * of failing on the lookup.
     */
    public final String getString(@StringRes int resId) {
        if(getContext() == null)
            return "";

        return getContext().getString(resId);
    }

    public final String getString(@StringRes int resId, Object... formatArgs) {
        if(getContext() == null)
            return "";

        return getContext().getString(resId, formatArgs);
    }

    private CompositeSubscription compositeSubscription;

    /**
     * 将每个订阅保存起来, 页面销毁后统一取消
     */
    public final void addSubscribe(Subscription s) {
        if(compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(s);
    }

    /**
     * The composite is kept after unsubscribe, and an RxJava CompositeSubscription that is already
     * unsubscribed cancels anything added to it afterwards at once.
     */
    public final void unSubscribe() {
        if(compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
    }

    @CallSuper
    @Override
    public void onBackPressed() {
        // Only observers added through addActionObserver on this presenter receive the event.
        mActionObserverCompat.onBackPressed();
    }

    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mActionObserverCompat.onActivityResult(requestCode, resultCode, data);
    }
}
