package com.alverel.app.mine.ui;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.ServiceOrderDetailBean;
import com.alverel.app.mine.data.ServiceOrderDetailParm;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

import rx.functions.Action1;

/**
 * One service order of the signed-in member: its detail, the time left to pay, paying (never
 * completed here: the order stays unpaid), cancelling, refunding with a reason, deleting.
 */
public class ServiceOrderDetailPresenter extends BasePresenter<ServiceOrderDetailView> {

    private final Context context;

    public ServiceOrderDetailPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadOrderDetail(String orderId) {
        if (getView() == null) return;
        ServiceOrderDetailParm parm = new ServiceOrderDetailParm();
        parm.setOrderId(orderId);
        parm.setToken(TokenUtils.getToken());
        MineService.cloud(MineService.api().getServiceOrder(parm), this, new Action1<ServiceOrderDetailBean>() {
            @Override
            public void call(ServiceOrderDetailBean detail) {
                getView().showOrderDetail(detail);
            }
        });
    }

    public void queryCountDown(String orderId) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().getServicePayLeftTime(MineService.cloudParams("OrderId", orderId)), this,
                new Action1<CountDownBean>() {
                    @Override
                    public void call(CountDownBean countDown) {
                        if (countDown != null) getView().showCountDown(countDown.getSecond());
                    }
                });
    }

    public void payOrder(String orderId) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().payServiceOrder(MineService.cloudParams("OrderId", orderId)), this,
                new Action1<String>() {
                    @Override
                    public void call(String s) {
                        getView().onPaySuccess();
                    }
                });
    }

    /** Loads the reasons of type ("0" service) for a cancel (directRefund) or a refund. */
    public void applyAction(String type, final boolean directRefund) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listRefundReasons(MineService.cloudParams("Type", type)), this,
                new Action1<List<ServiceRefundResonBean>>() {
                    @Override
                    public void call(List<ServiceRefundResonBean> reasons) {
                        getView().showRefundReasons(reasons, directRefund);
                    }
                });
    }

    /** action "1" cancels the unpaid order, "2" deletes it. */
    public void applyOrderAction(String orderId, final String action, boolean directRefund) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().changeServiceOrder(MineService.cloudParams("OrderId", orderId, "Action", action)),
                this, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if ("2".equals(action)) getView().onDeleteSuccess();
                        else getView().onCancelSuccess();
                    }
                });
    }

    public void applyRefundReason(final String orderId, String reason) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().refundServiceOrder(MineService.cloudParams("OrderId", orderId, "Reason", reason)),
                this, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        ToastUtils.show(message);
                        getView().onOrderClosed(orderId);
                    }
                });
    }

    public void callService(RxPermissions permissions) {
        CustomerService.call(context, permissions);
    }
}
