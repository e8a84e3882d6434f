/*
 * Keeps only type "1" orders in the shared list and deletes one on request, updating the view in
 * place when the order is still listed.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.MyServiceOrderBean;

/**
 * The special service orders (physiotherapy; type "1"): lists them and deletes one.
 */
public class ServiceOrderListPresenter extends ServiceOrders<ServiceOrderListView> {

    public ServiceOrderListPresenter(Context context) {
        // true makes the inherited list keep only orders whose type is "1".
        super(context, true);
    }

    public void deleteOrder(final MyServiceOrderBean order) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().changeServiceOrder(MineApi.cloudParams("OrderId", order.getOrderID(),
                "Action", "2")), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                if (getView() == null) return;
                // The order is looked up by id when the answer arrives, since the list may have
                // been reloaded. Removing it from listed before telling the view keeps both
                // aligned. An order that is no longer listed falls back to a full refresh.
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
