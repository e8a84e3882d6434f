/*
 * Loads the refund record of one order and shows it, and lets the refund screen reach customer
 * service through the shared order-page helper.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.ui.order.BaseOrderPresenter;
import com.alverel.app.mine.api.MineApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.data.ServiceRefundOrderDetailBean;

/**
 * The refund of a service (type "0") or doctor (type "1") order.
 */
public class ServiceRefundOrderDetailPresenter extends BasePresenter<ServiceRefundOrderDetailView> {

    /**
     * Kept because connectCustomerService needs a Context to hand to
     * BaseOrderPresenter.callService.
     */
    private final Context context;

    public ServiceRefundOrderDetailPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadRefundOrderDetail(String orderId, String type) {
        if (getView() == null) return;
        // OrderId and Type are sent as the two cloud parameters; Type picks which kind of order
        // the refund belongs to.
        ApiCall.cloud(MineApi.api().getRefund(MineApi.cloudParams("OrderId", orderId, "Type", type)),
                new ApiCall.Answer<ServiceRefundOrderDetailBean>() {
                    @Override
                    public void onResult(ServiceRefundOrderDetailBean detail) {
                        if (getView() == null) return;
                        // A null answer shows nothing and leaves the screen as it was.
                        if (detail != null) getView().showDetail(detail);
                    }
                });
    }

    public void connectCustomerService(RxPermissions permissions) {
        BaseOrderPresenter.callService(context, permissions);
    }
}
