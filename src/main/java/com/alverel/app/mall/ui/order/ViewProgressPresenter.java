/*
 * Drives the refund progress screen. loadRefundDetail fetches the order's latest refund and passes
 * it to the view. commitRefundExpress sends the return parcel's carrier, tracking number and phone
 * for that refund, then shows a toast and asks the view to close.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.order.bean.RefundOrderDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * A refund's progress, and the parcel the goods are sent back in.
 */
public class ViewProgressPresenter extends BaseOrderPresenter<ViewProgressView> {

    public ViewProgressPresenter(Context context) {
        super(context);
    }

    /** id: the refunded order's id. */
    public void loadRefundDetail(String orderId) {
        request(MallApi.get().getRefundDetail(MallApi.member(), orderId), new Answer<RefundOrderDetailBean>() {
            @Override
            public void on(RefundOrderDetailBean data) {
                getView().showRefundDetail(data);
            }
        });
    }

    public void commitRefundExpress(String company, String expressNo, String phone, String refundId) {
        // The body is a plain map whose keys are the field names the endpoint reads; values go in
        // as given, and a HashMap also keeps null values.
        Map<String, Object> body = new HashMap<>();
        body.put("refundId", refundId);
        body.put("expressCompany", company);
        body.put("expressNo", expressNo);
        body.put("phone", phone);
        request(MallApi.get().sendRefundExpress(MallApi.member(), body), new Answer<Object>() {
            @Override
            public void on(Object data) {
                ToastUtils.show("退货信息已提交");
                getView().finishView();
            }
        });
    }
}
