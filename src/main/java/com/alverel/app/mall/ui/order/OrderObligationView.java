package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;

public interface OrderObligationView extends OrderTabPresenter.TabView {

    void onPayInfoLoaded(TRTJKApiOrderCreateResponseBean bean);

    /** The cashier closed (the list is loaded again). */
    void onPayFinished();

    void onOrderCanceled();
}
