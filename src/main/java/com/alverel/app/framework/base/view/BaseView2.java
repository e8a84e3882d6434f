package com.alverel.app.framework.base.view;

/**
 * What every screen shows while a presenter works (the second version's views).
 */
public interface BaseView2 {

    void showLoading();

    void hideLoading();
}
