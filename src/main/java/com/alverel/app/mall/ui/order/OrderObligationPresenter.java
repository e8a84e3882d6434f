/*
 * Drives the to-pay tab on top of OrderTabPresenter, which lists orders with status WAIT_PAYMENT.
 * Pay info first goes to the view, which then calls pay to open the cashier.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;

/**
 * The orders waiting for payment: pay (the cashier) or cancel with a reason.
 */
public class OrderObligationPresenter extends OrderTabPresenter<OrderObligationView> {

    public OrderObligationPresenter(Context context) {
        // WAIT_PAYMENT is the only status loadOrderList will request for this tab.
        super(context, "WAIT_PAYMENT");
    }

    public void requestPay(String orderId) {
        loadPayInfo(orderId, new Answer<TRTJKApiOrderCreateResponseBean>() {
            @Override
            public void on(TRTJKApiOrderCreateResponseBean data) {
                getView().onPayInfoLoaded(data);
            }
        });
    }

    public void pay(TRTJKApiOrderCreateResponseBean bean) {
        openCashier(bean, new Runnable() {
            @Override
            public void run() {
                getView().onPayFinished();
                // After the cashier closes, the list reloads so it matches the orders' state after
                // payment.
                loadOrderList(false);
            }
        });
    }

    public void cancelOrder(OrderCancelRequestParam param) {
        request(MallApi.get().cancelOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // The list is not reloaded here; reacting to the cancel is left to
                // onOrderCanceled.
                getView().onOrderCanceled();
            }
        });
    }
}
