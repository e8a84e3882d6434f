package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.TokenUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.MyServiceListRequestParam;
import com.alverel.app.mine.data.MyServiceOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the order pages' presenters share: the service order pages list the member's orders of
 * type "1" (physiotherapy) or of the other types (detection).
 */
abstract class ServiceOrders<V extends ServiceOrders.OrdersView> extends BasePresenter<V> {

    interface OrdersView {
        /** All the member's service orders; the page keeps those it lists. */
        void showOrders(List<MyServiceOrderBean> orders);
    }

    /** The orders the page lists, in its order. */
    protected final List<MyServiceOrderBean> listed = new ArrayList<>();

    private final boolean special;

    ServiceOrders(Context context, boolean special) {
        super(context);
        this.special = special;
    }

    public void loadOrders(boolean firstLoad) {
        if (getView() == null) return;
        ApiCall.cloudList(MineApi.api().listServiceOrders(page()),
                new ApiCall.Answer<List<MyServiceOrderBean>>() {
                    @Override
                    public void onResult(List<MyServiceOrderBean> orders) {
                        if (getView() == null) return;
                        listed.clear();
                        for (MyServiceOrderBean o : orders) {
                            if ("1".equalsIgnoreCase(o.getType()) == special) listed.add(o);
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

    /** The first page of the signed-in member's orders. */
    static MyServiceListRequestParam page() {
        MyServiceListRequestParam param = new MyServiceListRequestParam();
        param.setPageNo("1");
        param.setToken(TokenUtils.getToken());
        return param;
    }

    static int indexOf(List<MyServiceOrderBean> orders, String orderId) {
        for (int i = 0; i < orders.size(); i++) {
            if (orders.get(i).getOrderID().equals(orderId)) return i;
        }
        return -1;
    }
}
