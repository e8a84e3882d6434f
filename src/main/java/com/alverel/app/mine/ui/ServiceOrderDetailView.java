package com.alverel.app.mine.ui;

import com.alverel.app.mine.data.ServiceOrderDetailBean;

public interface ServiceOrderDetailView extends OrderDetailPresenter.DetailView {

    void showOrderDetail(ServiceOrderDetailBean detail);

    void onDeleteSuccess();

    /** The order was refunded: it is over. */
    void onOrderClosed(String orderId);

    /** Seconds left to pay. */
    void showCountDown(String timeLength);

    void onCancelSuccess();
}
