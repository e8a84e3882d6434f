package com.alverel.app.framework.observer.action;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps action observers and passes each action to all of them, in the order they were added. An
 * observer added twice is kept once.
 */
public class ActionDispatcher implements ActionObservable<ActionObserver>, ActionObserver {

    private final List<ActionObserver> observers = new ArrayList<>();

    @Override
    public void addActionObserver(ActionObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    @Override
    public boolean removeActionObserver(ActionObserver observer) {
        return observers.remove(observer);
    }

    @Override
    public void onBackPressed() {
        // A copy, so an observer may remove itself while being called.
        for (ActionObserver observer : new ArrayList<>(observers)) observer.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActionObserver observer : new ArrayList<>(observers)) {
            observer.onActivityResult(requestCode, resultCode, data);
        }
    }
}
