package com.alverel.app.mall.ui.order;

import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

public interface ViewProgressView {

    void showRefundDetail(RefundOrderDetailBean refundOrderDetailBean);

    /** The return parcel is recorded: the screen closes. */
    void finishView();
}
