package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.OrderDetailBean;
import com.alverel.app.main.bean.OrderShipmentDTO;
import com.alverel.app.main.bean.RefundDetailDTO;

/**
 * View for the order detail page: the order, its shipment, its refund, and the results of confirming receipt and of cancelling.
 */
public interface OrderDetailView extends BaseView {


    void showOrderDetail(OrderDetailBean orderDetailFromResult);

    void showShipment(OrderShipmentDTO orderShipment);

    void showRefundDetail(RefundDetailDTO refundDetailDTO);

    void onReceiptConfirmed();

    void onOrderCancelled();
}
