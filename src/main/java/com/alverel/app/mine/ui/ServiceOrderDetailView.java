package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.data.ServiceOrderDetailBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

public interface ServiceOrderDetailView extends BaseView {

    void showOrderDetail(ServiceOrderDetailBean detail);

    void onDeleteSuccess();

    /**
     * The reasons to pick from; directRefund: the pick cancels the order (unpaid) instead of
     * applying for a refund.
     */
    void showRefundReasons(List<ServiceRefundResonBean> reasons, boolean directRefund);

    /** The order was refunded: it is over. */
    void onOrderClosed(String orderId);

    /** Seconds left to pay. */
    void showCountDown(String timeLength);

    void onCancelSuccess();

    void onPaySuccess();
}
