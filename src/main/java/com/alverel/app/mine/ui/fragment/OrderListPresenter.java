/*
 * Lists the member's doctor orders and deletes one on request; after a delete it asks the view to
 * refresh instead of editing the list itself.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.MyDoctorOrderBean;

import java.util.List;

/**
 * The doctor orders (云诊): lists them and deletes one, after which the list is loaded again.
 */
public class OrderListPresenter extends BasePresenter<OrderListView> {

    public OrderListPresenter(Context context) {
        super(context);
    }

    public void loadOrders(boolean firstLoad) {
        if (getView() == null) return;
        // Uses the same first-page request as the service order pages, built by
        // ServiceOrders.page.
        ApiCall.cloudList(MineApi.api().listDoctorOrders(ServiceOrders.page()),
                new ApiCall.Answer<List<MyDoctorOrderBean>>() {
                    @Override
                    public void onResult(List<MyDoctorOrderBean> orders) {
                        if (getView() == null) return;
                        getView().showOrders(orders);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() == null) return;
                        // A failed load reaches the view as a null list, through the same call a
                        // successful load uses.
                        getView().showOrders(null);
                    }
                });
    }

    public void deleteOrder(MyDoctorOrderBean order) {
        if (getView() == null) return;
        // Action "2" is the delete action on the doctor order endpoint, as it is for service
        // orders.
        ApiCall.cloud(MineApi.api().changeDoctorOrder(MineApi.cloudParams("OrderId", order.getOrderID(),
                "Action", "2")), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                if (getView() == null) return;
                // Nothing is removed locally, so the deleted order only leaves the screen through
                // the view's refresh.
                getView().refresh();
            }
        });
    }
}
