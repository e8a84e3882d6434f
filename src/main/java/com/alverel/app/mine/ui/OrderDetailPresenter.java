package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.apiresult.CloudDoctorObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mall.ui.order.BaseOrderPresenter;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.ServiceOrderDetailParm;
import com.alverel.app.mine.data.ServiceRefundResonBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * What a service order's and a doctor order's detail share: the request of one order, the refund
 * reasons, paying (never completed here: the order stays unpaid), calling the customer service.
 */
public abstract class OrderDetailPresenter<V extends OrderDetailPresenter.DetailView> extends BasePresenter<V> {

    public interface DetailView extends BaseView {

        /** isFullRefund: the pick cancels the unpaid order instead of applying for a refund. */
        void showRefundReasons(List<ServiceRefundResonBean> reasons, boolean isFullRefund);

        void onPaySuccess();
    }

    private final Context context;

    protected OrderDetailPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /** The service backend's pay call of this kind of order. */
    protected abstract Observable<CloudDoctorObjectResult<String>> pay(Map<String, String> body);

    protected static ServiceOrderDetailParm detailParm(String orderId) {
        ServiceOrderDetailParm parm = new ServiceOrderDetailParm();
        parm.setOrderId(orderId);
        parm.setToken(TokenUtils.getToken());
        return parm;
    }

    /** The reasons of type ("0" service, "1" doctor) for a cancel (isFullRefund) or a refund. */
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

    public void payOrder(String orderId) {
        if (getView() == null) return;
        ApiCall.cloud(pay(MineApi.cloudParams("OrderId", orderId)), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                if (getView() == null) return;
                getView().onPaySuccess();
            }
        });
    }

    public void callService(RxPermissions permissions) {
        BaseOrderPresenter.callService(context, permissions);
    }
}
