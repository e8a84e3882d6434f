package com.alverel.app.framework.observer.action;

public interface ActionObservable<T extends ActionObserver> {

    void addActionObserver(T observer);

    /**
     * @return whether the observer was registered
     */
    boolean removeActionObserver(T observer);
}
