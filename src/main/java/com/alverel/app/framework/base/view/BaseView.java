package com.alverel.app.framework.base.view;

/**
 * What every screen shows while a presenter works.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();
}
