package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.ArrayList;
import java.util.List;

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
        ApiCall.cloudList(MineApi.api().listServiceOrders(ServiceOrders.page()),
                new ApiCall.Answer<List<MyServiceOrderBean>>() {
                    @Override
                    public void onResult(List<MyServiceOrderBean> orders) {
                        if (getView() == null) return;
                        listed.clear();
                        for (MyServiceOrderBean o : orders) {
                            if ("1".equalsIgnoreCase(o.getType())) listed.add(o);
                        }
                        getView().showOrders(orders);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() == null) return;
                        listed.clear();
                        getView().showOrders(null);
                    }
                });
    }

    public void deleteOrder(final MyServiceOrderBean order) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().changeServiceOrder(MineApi.cloudParams("OrderId", order.getOrderID(),
                "Action", "2")), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                if (getView() == null) return;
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
