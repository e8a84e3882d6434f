package com.alverel.app.framework.observer.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps lifecycle observers and passes each lifecycle call to all of them, in the order they were
 * added. onHiddenChanged reaches only the observers that are {@link IComponentLifecycleObserver}s.
 */
public class LifecycleObserverCompat implements LifecycleObservable<ILifecycleObserver>, IComponentLifecycleObserver {

    private final List<ILifecycleObserver> observers = new ArrayList<>();

    @Override
    public void addLifecycleObserver(ILifecycleObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    @Override
    public boolean removeLifecycleObserver(ILifecycleObserver observer) {
        return observers.remove(observer);
    }

    /** A copy, so an observer may remove itself while being called. */
    private List<ILifecycleObserver> snapshot() {
        return new ArrayList<>(observers);
    }

    @Override
    public void onCreate() {
        for (ILifecycleObserver observer : snapshot()) observer.onCreate();
    }

    @Override
    public void onStart() {
        for (ILifecycleObserver observer : snapshot()) observer.onStart();
    }

    @Override
    public void onResume() {
        for (ILifecycleObserver observer : snapshot()) observer.onResume();
    }

    @Override
    public void onPause() {
        for (ILifecycleObserver observer : snapshot()) observer.onPause();
    }

    @Override
    public void onStop() {
        for (ILifecycleObserver observer : snapshot()) observer.onStop();
    }

    @Override
    public void onDestroy() {
        for (ILifecycleObserver observer : snapshot()) observer.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        for (ILifecycleObserver observer : snapshot()) {
            if (observer instanceof IComponentLifecycleObserver) {
                ((IComponentLifecycleObserver) observer).onHiddenChanged(hidden);
            }
        }
    }
}
