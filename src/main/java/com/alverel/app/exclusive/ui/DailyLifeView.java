package com.alverel.app.exclusive.ui;

/**
 * The daily life screen.
 */
public interface DailyLifeView {

    void showDailyLife();
}
