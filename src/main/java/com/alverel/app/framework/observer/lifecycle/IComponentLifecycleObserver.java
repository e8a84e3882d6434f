package com.alverel.app.framework.observer.lifecycle;

/**
 * A lifecycle observer that also hears when a fragment is hidden or shown again.
 */
public interface IComponentLifecycleObserver extends ILifecycleObserver {

    void onHiddenChanged(boolean hidden);
}
