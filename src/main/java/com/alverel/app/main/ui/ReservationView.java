/*
 * View contract that adds one onReserveSuccess callback to BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface ReservationView extends BaseView2 {
    void onReserveSuccess();
}
