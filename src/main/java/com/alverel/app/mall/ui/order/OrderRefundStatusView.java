/*
 * Receives the refund detail loaded by OrderRefundStatusPresenter.
 */
package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

public interface OrderRefundStatusView {

    void onRefundOrderDetailLoaded(RefundOrderDetailBean bean);
}
