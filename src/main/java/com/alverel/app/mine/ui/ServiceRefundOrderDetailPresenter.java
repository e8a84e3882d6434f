package com.alverel.app.mine.ui;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.ServiceRefundOrderDetailBean;

import rx.functions.Action1;

/**
 * The refund of a service (type "0") or doctor (type "1") order.
 */
public class ServiceRefundOrderDetailPresenter extends BasePresenter<ServiceRefundOrderDetailView> {

    private final Context context;

    public ServiceRefundOrderDetailPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadRefundOrderDetail(String orderId, String type) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().getRefund(MineService.cloudParams("OrderId", orderId, "Type", type)), this,
                new Action1<ServiceRefundOrderDetailBean>() {
                    @Override
                    public void call(ServiceRefundOrderDetailBean detail) {
                        if (detail != null) getView().showDetail(detail);
                    }
                });
    }

    public void connectCustomerService(RxPermissions permissions) {
        CustomerService.call(context, permissions);
    }
}
