/*
 * Drives a service order's detail screen: each public method sends one request through
 * ApiCall.cloud, with MineApi building the parameters, and reports the outcome to the view when
 * the server answers. Paying goes through the inherited OrderDetailPresenter flow, which this
 * class only supplies with the service-order payment request. The cancel and refund reasons come
 * from the inherited loadRefundReasons. Every callback checks the view again, because it may be
 * gone by the time the answer arrives.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.ServiceOrderDetailBean;

import java.util.Map;

import rx.Observable;

/**
 * One service order of the signed-in member: its detail, the time left to pay, paying (never
 * completed here: the order stays unpaid), cancelling, refunding with a reason, deleting.
 */
public class ServiceOrderDetailPresenter extends OrderDetailPresenter<ServiceOrderDetailView> {

    public ServiceOrderDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Supplies the request that the inherited payment flow sends; the body is passed through as
     * given.
     */
    @Override
    protected Observable<CloudDoctorObjectResult<String>> pay(Map<String, String> body) {
        return MineApi.api().payServiceOrder(body);
    }

    public void loadOrderDetail(String orderId) {
        if (getView() == null) return;
        // The parameters come from the inherited detailParm for this order id.
        ApiCall.cloud(MineApi.api().getServiceOrder(detailParm(orderId)), new ApiCall.Answer<ServiceOrderDetailBean>() {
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
                        // A null answer leaves the countdown as it was; otherwise the seconds are
                        // passed on as text.
                        if (countDown != null) getView().showCountDown(countDown.getSecond());
                    }
                });
    }

    /** Loads the reasons of type ("0" service) for a cancel (directRefund) or a refund. */
    public void applyAction(String type, boolean directRefund) {
        loadRefundReasons(type, directRefund);
    }

    /** action "1" cancels the unpaid order, "2" deletes it. */
    public void applyOrderAction(String orderId, final String action, boolean directRefund) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().changeServiceOrder(MineApi.cloudParams("OrderId", orderId, "Action", action)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String s) {
                        if (getView() == null) return;
                        // Any action other than "2" is reported as a cancel, so "1" and any other
                        // value alike end in onCancelSuccess.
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
                        // The order id captured at call time tells the view which order to close.
                        getView().onOrderClosed(orderId);
                    }
                });
    }
}
