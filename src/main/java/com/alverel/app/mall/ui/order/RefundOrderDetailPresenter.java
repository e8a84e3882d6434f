/*
 * Loads an order's latest refund through MallApi and hands it to the view. It also starts a
 * customer-service call through the base presenter's callService, using the screen's
 * RxPermissions.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * An order's latest refund; customer service can be called.
 */
public class RefundOrderDetailPresenter extends BaseOrderPresenter<RefundOrderDetailView> {

    public RefundOrderDetailPresenter(Context context) {
        super(context);
    }

    public void loadRefundOrderDetail(String orderId) {
        request(MallApi.get().getRefundDetail(MallApi.member(), orderId), new Answer<RefundOrderDetailBean>() {
            @Override
            public void on(RefundOrderDetailBean data) {
                getView().showRefundDetail(data);
            }
        });
    }

    public void callCustomerService(RxPermissions permissions) {
        // Uses the Context given at construction; the permissions object comes from the calling
        // screen.
        callService(context, permissions);
    }
}
