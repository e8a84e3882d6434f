/*
 * Adds refund handling to the shared service-order list. It fetches the service refund reasons and
 * matches them to an order's position in the filtered list. After a refund succeeds it reloads the
 * orders, so the list shows the new state.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.MyServiceOrderBean;
import com.alverel.app.mine.data.ServiceRefundResonBean;

import java.util.List;

/**
 * The regular service orders (detection; type other than "1"): lists them, and cancels an unpaid
 * or refunds a paid unbooked one with a reason, after which the list is loaded again.
 */
public class DetectionPresenter extends ServiceOrders<DetectionView> {

    public DetectionPresenter(Context context) {
        // false makes the inherited list keep only orders whose type is not "1".
        super(context, false);
    }

    public void loadRefundReasons(final MyServiceOrderBean order) {
        if (getView() == null) return;
        // Type "0" asks for the service-order reasons.
        ApiCall.cloudList(MineApi.api().listRefundReasons(MineApi.cloudParams("Type", "0")),
                new ApiCall.Answer<List<ServiceRefundResonBean>>() {
                    @Override
                    public void onResult(List<ServiceRefundResonBean> reasons) {
                        if (getView() == null) return;
                        // The position is looked up when the reasons arrive, because the list may
                        // have been reloaded in the meantime; an order that is no longer listed
                        // gets no reasons shown.
                        int position = ServiceOrders.indexOf(listed, order.getOrderID());
                        if (position >= 0) getView().showRefundReasons(reasons, position);
                    }
                });
    }

    public void applyRefund(String orderId, final String reason) {
        if (getView() == null) return;
        ApiCall.cloud(MineApi.api().refundServiceOrder(MineApi.cloudParams("OrderId", orderId, "Reason", reason)), new ApiCall.Answer<String>() {
                    @Override
                    public void onResult(String s) {
                        if (getView() == null) return;
                        getView().onRefundSuccess(reason);
                        loadOrders(false);
                    }
                });
    }
}
