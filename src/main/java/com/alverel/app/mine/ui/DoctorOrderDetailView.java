package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.DoctorOrderDetailBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

public interface DoctorOrderDetailView extends BaseView {

    void showOrderDetail(DoctorOrderDetailBean detail);

    /** The order changed (cancelled, deleted or refunded): the page closes. */
    void closePage();

    /** isFullRefund: the pick cancels the unpaid order instead of applying for a refund. */
    void showRefundReasons(List<ServiceRefundResonBean> reasons, boolean isFullRefund);

    /** Seconds left to pay. */
    void startCountDown(String validDuration);

    void closeOnFailure(String message);

    void onPaySuccess();
}
