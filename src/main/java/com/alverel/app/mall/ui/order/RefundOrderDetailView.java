/*
 * Contract for a screen that is handed one refund order's details to show.
 */
package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

public interface RefundOrderDetailView {

    void showRefundDetail(RefundOrderDetailBean refundOrderDetailBean);
}
