package com.alverel.app.mine.ui;

import android.content.Context;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.CountDownBean;
import com.alverel.app.mine.data.DoctorOrderDetailBean;
import com.alverel.app.mine.data.ServiceOrderDetailParm;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

import rx.functions.Action1;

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
        MineService.cloud(MineService.api().getDoctorOrder(parm), this, new Action1<DoctorOrderDetailBean>() {
            @Override
            public void call(DoctorOrderDetailBean detail) {
                getView().showOrderDetail(detail);
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                ToastUtils.show(message != null ? message : "网络异常");
                getView().closeOnFailure(message);
            }
        });
    }

    public void loadPayLeftTime(String orderId) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().getDoctorPayLeftTime(MineService.cloudParams("OrderId", orderId)), this,
                new Action1<CountDownBean>() {
                    @Override
                    public void call(CountDownBean countDown) {
                        if (countDown != null) getView().startCountDown(countDown.getSecond());
                    }
                });
    }

    public void loadRefundReasons(String type, final boolean isFullRefund) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listRefundReasons(MineService.cloudParams("Type", type)), this,
                new Action1<List<ServiceRefundResonBean>>() {
                    @Override
                    public void call(List<ServiceRefundResonBean> reasons) {
                        getView().showRefundReasons(reasons, isFullRefund);
                    }
                });
    }

    /** status "1" cancels the unpaid order, "2" deletes it. */
    public void changeOrderStatus(String orderId, String status, boolean isFullRefund) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().changeDoctorOrder(MineService.cloudParams("OrderId", orderId, "Action", status)),
                this, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        ToastUtils.show(message);
                        getView().closePage();
                    }
                });
    }

    public void applyRefund(String orderId, String reason) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().refundDoctorOrder(MineService.cloudParams("OrderId", orderId, "Reason", reason)),
                this, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        ToastUtils.show(message);
                        getView().closePage();
                    }
                });
    }

    public void payOrder(String orderId) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().payDoctorOrder(MineService.cloudParams("OrderId", orderId)), this,
                new Action1<String>() {
                    @Override
                    public void call(String s) {
                        getView().onPaySuccess();
                    }
                });
    }

    public void callCustomerService(RxPermissions permissions) {
        CustomerService.call(context, permissions);
    }
}
