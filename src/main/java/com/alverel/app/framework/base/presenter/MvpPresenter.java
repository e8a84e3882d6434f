package com.alverel.app.framework.base.presenter;

/**
 * A presenter of the MVP screens.
 */
public interface MvpPresenter extends IPresenter {
}
