/*
 * Callbacks OrderStatusPresenter invokes after each successful status change.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface OrderStatusView extends BaseView2 {
    void onConfirmed();

    void onBookingCancelled();

    void onArrivalConfirmed();
}
