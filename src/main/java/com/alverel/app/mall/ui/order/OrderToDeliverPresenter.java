/*
 * Serves the tab of paid, unsent orders, built with the WAIT_DELIVER status. applyRefund posts the
 * refund through MallApi for the current member and, on success, shows a confirmation toast and
 * reloads the tab's list.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.UnreceiveOrderRefundRequestParam;

/**
 * Paid orders not yet sent: a refund can be asked for.
 */
public class OrderToDeliverPresenter extends OrderTabPresenter<OrderToDeliverView> {

    public OrderToDeliverPresenter(Context context) {
        super(context, "WAIT_DELIVER");
    }

    public void applyRefund(UnreceiveOrderRefundRequestParam param) {
        request(MallApi.get().refundOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                ToastUtils.show("退款申请已提交");
                loadOrderList(false);
            }
        });
    }
}
