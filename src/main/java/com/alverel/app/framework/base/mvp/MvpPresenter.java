package com.alverel.app.framework.base.mvp;

import com.alverel.app.framework.base.presenter.IPresenter;

/**
 * A presenter of the MVP screens.
 */
public interface MvpPresenter extends IPresenter {
}
