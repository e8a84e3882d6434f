package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The regular service orders (detection; type other than "1"): lists them, and cancels an unpaid
 * or refunds a paid unbooked one with a reason, after which the list is loaded again.
 */
public class DetectionPresenter extends BasePresenter<DetectionView> {

    /** The orders the page lists, in its order. */
    private final List<MyServiceOrderBean> listed = new ArrayList<>();

    public DetectionPresenter(Context context) {
        super(context);
    }

    public void loadOrders(boolean firstLoad) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listServiceOrders(ServiceOrders.page()), this,
                new Action1<List<MyServiceOrderBean>>() {
                    @Override
                    public void call(List<MyServiceOrderBean> orders) {
                        listed.clear();
                        for (MyServiceOrderBean o : orders) {
                            if (!"1".equalsIgnoreCase(o.getType())) listed.add(o);
                        }
                        getView().showOrders(orders);
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        listed.clear();
                        getView().showOrders(null);
                    }
                });
    }

    public void loadRefundReasons(final MyServiceOrderBean order) {
        if (getView() == null) return;
        MineService.cloudList(MineService.api().listRefundReasons(MineService.cloudParams("Type", "0")), this,
                new Action1<List<ServiceRefundResonBean>>() {
                    @Override
                    public void call(List<ServiceRefundResonBean> reasons) {
                        int position = ServiceOrders.indexOf(listed, order.getOrderID());
                        if (position >= 0) getView().showRefundReasons(reasons, position);
                    }
                });
    }

    public void applyRefund(String orderId, final String reason) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().refundServiceOrder(MineService.cloudParams("OrderId", orderId, "Reason", reason)),
                this, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        getView().onRefundSuccess(reason);
                        loadOrders(false);
                    }
                });
    }
}
