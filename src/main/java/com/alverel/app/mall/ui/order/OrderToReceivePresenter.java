package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;

/**
 * Orders on the way or waiting to be picked up: their receipt can be confirmed.
 */
public class OrderToReceivePresenter extends BaseOrderPresenter<OrderToReceiveView> {

    public OrderToReceivePresenter(Context context) {
        super(context);
    }

    public void loadOrderList(boolean showLoading) {
        loadOrders(new Answer<TRTJKApiMallOrderRecordBean>() {
            @Override
            public void on(TRTJKApiMallOrderRecordBean data) {
                getView().onOrderListLoaded(data);
            }
        }, "WAIT_RECEIVE", "WAIT_PICK");
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().onRecommendGoodsLoaded(data);
            }
        });
    }

    public void confirmReceipt(String orderId) {
        request(MallApi.get().confirmReceipt(MallApi.member(), id(orderId)), new Answer<Object>() {
            @Override
            public void on(Object data) {
                loadOrderList(false);
            }
        });
    }
}
