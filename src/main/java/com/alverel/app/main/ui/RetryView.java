/*
 * View contract with one callback, onRetry, which RetryPresenter.onPageReset invokes.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface RetryView extends BaseView {
    void onRetry();
}
