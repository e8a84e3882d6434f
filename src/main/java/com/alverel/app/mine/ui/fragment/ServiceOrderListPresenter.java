package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The special service orders (physiotherapy; type "1"): lists them and deletes one.
 */
public class ServiceOrderListPresenter extends BasePresenter<ServiceOrderListView> {

    /** The orders the page lists, in its order. */
    private final List<MyServiceOrderBean> listed = new ArrayList<>();

    public ServiceOrderListPresenter(Context context) {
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
                            if ("1".equalsIgnoreCase(o.getType())) listed.add(o);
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

    public void deleteOrder(final MyServiceOrderBean order) {
        if (getView() == null) return;
        MineService.cloud(MineService.api().changeServiceOrder(MineService.cloudParams("OrderId", order.getOrderID(),
                "Action", "2")), this, new Action1<String>() {
            @Override
            public void call(String s) {
                int position = ServiceOrders.indexOf(listed, order.getOrderID());
                if (position >= 0) {
                    listed.remove(position);
                    getView().removeOrder(position);
                } else {
                    getView().refresh();
                }
            }
        });
    }
}
