/*
 * Loads one order's refund detail by order id and passes it to the view's
 * onRefundOrderDetailLoaded.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

/**
 * The refund just asked for (the order's latest refund).
 */
public class OrderRefundStatusPresenter extends BaseOrderPresenter<OrderRefundStatusView> {

    public OrderRefundStatusPresenter(Context context) {
        super(context);
    }

    /**
     * Keyed by the order id as a String; no refund id is sent.
     */
    public void loadRefundOrderDetail(String orderId) {
        request(MallApi.get().getRefundDetail(MallApi.member(), orderId), new Answer<RefundOrderDetailBean>() {
            @Override
            public void on(RefundOrderDetailBean data) {
                getView().onRefundOrderDetailLoaded(data);
            }
        });
    }
}
