package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.ui.order.BaseOrderPresenter;
import com.alverel.app.mine.api.MineApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.DoctorOrderDetailBean;
import com.alverel.app.mine.data.ServiceOrderDetailParm;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

/**
 * One doctor order of the signed-in member: its detail, the time left to pay, paying (never
 * completed here), cancelling, refunding with a reason, deleting.
 */
public class DoctorOrderDetailPresenter extends BasePresenter<DoctorOrderDetailView> {

    private final Context context;

    public DoctorOrderDetailPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void loadOrderDetail(String orderId) {
        if (getView() == null) return;
        ServiceOrderDetailParm parm = new ServiceOrderDetailParm();
        parm.setOrderId(orderId);
        parm.setToken(TokenUtils.getToken());
        ApiCall.cloud(MineApi.api().getDoctorOrder(parm), new ApiCall.Answer<DoctorOrderDetailBean>() {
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
        ApiCall.cloud(MineApi.api().getDoctorPayLeftTime(MineApi.cloudParams("OrderId", orderId)),
                new ApiCall.Answer<CountDownBean>() {
                    @Override
                    public void onResult(CountDownBean countDown) {
                        if (getView() == null) return;
                        if (countDown != null) getView().startCountDown(countDown.getSecond());
                    }
                });
    }

    public void loadRefundReasons(String type, final boolean isFullRefund) {
        if (getView() == null) return;
        ApiCall.cloudList(MineApi.api().listRefundReasons(MineApi.cloudParams("Type", type)),
                new ApiCall.Answer<List<ServiceRefundResonBean>>() {
                    @Override
                    public void onResult(List<ServiceRefundResonBean> reasons) {
                        if (getView() == null) return;
                        getView().showRefundReasons(reasons, isFullRefund);
                    }
                });
    }

    /** status "1" cancels the unpaid order, "2" deletes it. */
    public void changeOrderStatus(String orderId, String status, boolean isFullRefund) {
        if (getView() == null) return;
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
        ApiCall.cloud(MineApi.api().refundDoctorOrder(MineApi.cloudParams("OrderId", orderId, "Reason", reason)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String message) {
                        if (getView() == null) return;
                        getView().closePage();
                    }
                });
    }

    public void payOrder(String orderId) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().payDoctorOrder(MineApi.cloudParams("OrderId", orderId)),
                new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String s) {
                        if (getView() == null) return;
                        getView().onPaySuccess();
                    }
                });
    }

    public void callCustomerService(RxPermissions permissions) {
        BaseOrderPresenter.callService(context, permissions);
    }
}
