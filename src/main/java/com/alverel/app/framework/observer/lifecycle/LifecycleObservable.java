package com.alverel.app.framework.observer.lifecycle;

public interface LifecycleObservable<T extends ILifecycleObserver> {

    void addLifecycleObserver(T observer);

    /**
     * @return whether the observer was registered
     */
    boolean removeLifecycleObserver(T observer);
}
