package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;

/**
 * Orders on the way or waiting to be picked up: their receipt can be confirmed.
 */
public class OrderToReceivePresenter extends OrderTabPresenter<OrderToReceiveView> {

    public OrderToReceivePresenter(Context context) {
        super(context, "WAIT_RECEIVE", "WAIT_PICK");
    }

    public void confirmReceipt(String orderId) {
        request(MallApi.get().confirmReceipt(MallApi.member(), id(orderId)), new Answer<Object>() {
            @Override
            public void on(Object data) {
                loadOrderList(false);
            }
        });
    }
}
