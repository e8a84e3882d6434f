package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.OrderCancelRequestParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;
import com.alverel.app.mall.ui.product.bean.RefundResonBean;

import java.util.List;

/**
 * The orders waiting for payment: pay (the cashier) or cancel with a reason.
 */
public class OrderObligationPresenter extends BaseOrderPresenter<OrderObligationView> {

    public OrderObligationPresenter(Context context) {
        super(context);
    }

    public void loadOrderList(boolean showLoading) {
        loadOrders(new Answer<TRTJKApiMallOrderRecordBean>() {
            @Override
            public void on(TRTJKApiMallOrderRecordBean data) {
                getView().onOrderListLoaded(data);
            }
        }, "WAIT_PAYMENT");
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().onRecommendGoodsLoaded(data);
            }
        });
    }

    public void requestPay(String orderId) {
        loadPayInfo(orderId, new Answer<TRTJKApiOrderCreateResponseBean>() {
            @Override
            public void on(TRTJKApiOrderCreateResponseBean data) {
                getView().onPayInfoLoaded(data);
            }
        });
    }

    public void pay(TRTJKApiOrderCreateResponseBean bean) {
        openCashier(bean, new Runnable() {
            @Override
            public void run() {
                getView().onPayFinished();
                loadOrderList(false);
            }
        });
    }

    public void loadRefundReasons(final String type) {
        loadReasons(type, new Answer<List<RefundResonBean>>() {
            @Override
            public void on(List<RefundResonBean> data) {
                getView().onRefundReasonsLoaded(type, data);
            }
        });
    }

    public void cancelOrder(OrderCancelRequestParam param) {
        request(MallApi.get().cancelOrder(MallApi.member(), param), new Answer<Object>() {
            @Override
            public void on(Object data) {
                getView().onOrderCanceled();
            }
        });
    }
}
