/*
 * Drives one doctor order's detail page through the cloud API. Each call builds its parameters
 * with MineApi.cloudParams or detailParm, runs through ApiCall.cloud and reports back only while a
 * view is attached. Loading the detail fills the page, while cancelling, deleting and refunding
 * each close it on success, and the pay-time answer starts the countdown. Paying itself runs in
 * OrderDetailPresenter; this class supplies only the doctor endpoint through pay.
 */
package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.DoctorOrderDetailBean;

import java.util.Map;

import rx.Observable;

/**
 * One doctor order of the signed-in member: its detail, the time left to pay, paying (never
 * completed here), cancelling, refunding with a reason, deleting.
 */
public class DoctorOrderDetailPresenter extends OrderDetailPresenter<DoctorOrderDetailView> {

    public DoctorOrderDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Gives the base pay flow the doctor-order payment endpoint for the body it built.
     */
    @Override
    protected Observable<CloudDoctorObjectResult<String>> pay(Map<String, String> body) {
        return MineApi.api().payDoctorOrder(body);
    }

    public void loadOrderDetail(String orderId) {
        // Each call first returns when no view is attached, and each answer checks again because
        // the view can go away while the request runs.
        if (getView() == null) return;
        // Unlike the other calls here, a failed detail load is handled: its message goes to
        // closeOnFailure.
        ApiCall.cloud(MineApi.api().getDoctorOrder(detailParm(orderId)), new ApiCall.Answer<DoctorOrderDetailBean>() {
            @Override
            public void onResult(DoctorOrderDetailBean detail) {
                if (getView() == null) return;
                getView().showOrderDetail(detail);
            }

            @Override
            public void onFailure(String message) {
                if (getView() == null) return;
                getView().closeOnFailure(message);
            }
        });
    }

    public void loadPayLeftTime(String orderId) {
        if (getView() == null) return;
        // The countdown starts only for a non-null answer, and getSecond is passed through as the
        // view's seconds string.
        ApiCall.cloud(MineApi.api().getDoctorPayLeftTime(MineApi.cloudParams("OrderId", orderId)),
                new ApiCall.Answer<CountDownBean>() {
                    @Override
                    public void onResult(CountDownBean countDown) {
                        if (getView() == null) return;
                        if (countDown != null) getView().startCountDown(countDown.getSecond());
                    }
                });
    }

    /** status "1" cancels the unpaid order, "2" deletes it. */
    public void changeOrderStatus(String orderId, String status, boolean isFullRefund) {
        if (getView() == null) return;
        // Only OrderId and Action are sent; both actions end in closePage, so the page never shows
        // the changed order.
        ApiCall.cloud(MineApi.api().changeDoctorOrder(MineApi.cloudParams("OrderId", orderId, "Action", status)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String message) {
                        if (getView() == null) return;
                        getView().closePage();
                    }
                });
    }

    public void applyRefund(String orderId, String reason) {
        if (getView() == null) return;
        // The reason the user picked is sent as given next to the order id, and success closes the
        // page as a status change does.
        ApiCall.cloud(MineApi.api().refundDoctorOrder(MineApi.cloudParams("OrderId", orderId, "Reason", reason)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String message) {
                        if (getView() == null) return;
                        getView().closePage();
                    }
                });
    }

    public void callCustomerService(RxPermissions permissions) {
        // Delegates to the base class's callService with the caller's permission helper.
        callService(permissions);
    }
}
