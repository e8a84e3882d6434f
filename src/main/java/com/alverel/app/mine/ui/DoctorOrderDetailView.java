package com.alverel.app.mine.ui;

import com.alverel.app.mine.data.DoctorOrderDetailBean;

public interface DoctorOrderDetailView extends OrderDetailPresenter.DetailView {

    void showOrderDetail(DoctorOrderDetailBean detail);

    /** The order changed (cancelled, deleted or refunded): the page closes. */
    void closePage();

    /** Seconds left to pay. */
    void startCountDown(String validDuration);

    void closeOnFailure(String message);
}
