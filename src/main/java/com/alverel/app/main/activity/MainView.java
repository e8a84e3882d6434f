package com.alverel.app.main.activity;

/**
 * Version A's main screen: it hosts the home fragment (the four tabs).
 */
public interface MainView {

    /** Puts the home fragment on the screen. */
    void showHomeFragment();
}
