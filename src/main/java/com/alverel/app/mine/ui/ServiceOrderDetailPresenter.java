package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.ui.order.BaseOrderPresenter;
import com.alverel.app.mine.api.MineApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.ServiceOrderDetailBean;
import com.alverel.app.mine.data.ServiceOrderDetailParm;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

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
        ApiCall.cloud(MineApi.api().getServiceOrder(parm), new ApiCall.Answer<ServiceOrderDetailBean>() {
            @Override
            public void onResult(ServiceOrderDetailBean detail) {
                if (getView() == null) return;
                getView().showOrderDetail(detail);
            }
        });
    }

    public void queryCountDown(String orderId) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().getServicePayLeftTime(MineApi.cloudParams("OrderId", orderId)),
                new ApiCall.Answer<CountDownBean>() {
                    @Override
                    public void onResult(CountDownBean countDown) {
                        if (getView() == null) return;
                        if (countDown != null) getView().showCountDown(countDown.getSecond());
                    }
                });
    }

    public void payOrder(String orderId) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().payServiceOrder(MineApi.cloudParams("OrderId", orderId)),
                new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String s) {
                        if (getView() == null) return;
                        getView().onPaySuccess();
                    }
                });
    }

    /** Loads the reasons of type ("0" service) for a cancel (directRefund) or a refund. */
    public void applyAction(String type, final boolean directRefund) {
        if (getView() == null) return;
        ApiCall.cloudList(MineApi.api().listRefundReasons(MineApi.cloudParams("Type", type)),
                new ApiCall.Answer<List<ServiceRefundResonBean>>() {
                    @Override
                    public void onResult(List<ServiceRefundResonBean> reasons) {
                        if (getView() == null) return;
                        getView().showRefundReasons(reasons, directRefund);
                    }
                });
    }

    /** action "1" cancels the unpaid order, "2" deletes it. */
    public void applyOrderAction(String orderId, final String action, boolean directRefund) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().changeServiceOrder(MineApi.cloudParams("OrderId", orderId, "Action", action)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String s) {
                        if (getView() == null) return;
                        if ("2".equals(action)) getView().onDeleteSuccess();
                        else getView().onCancelSuccess();
                    }
                });
    }

    public void applyRefundReason(final String orderId, String reason) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().refundServiceOrder(MineApi.cloudParams("OrderId", orderId, "Reason", reason)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String message) {
                        if (getView() == null) return;
                        getView().onOrderClosed(orderId);
                    }
                });
    }

    public void callService(RxPermissions permissions) {
        BaseOrderPresenter.callService(context, permissions);
    }
}
