/*
 * Drives the completed-orders tab. It loads the member's orders with status SUCCESS and the
 * recommended goods, and handles buy-again, which puts an order's goods back in the cart and
 * optionally opens it.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;

/**
 * Completed orders: evaluate, or buy the goods again.
 */
public class OrderCompletedPresenter extends BaseOrderPresenter<OrderCompletedView> {

    public OrderCompletedPresenter(Context context) {
        super(context);
    }

    public void loadOrders(boolean showLoading) {
        // SUCCESS, passed after the answer, is the one status this tab loads.
        loadOrders(new Answer<TRTJKApiMallOrderRecordBean>() {
            @Override
            public void on(TRTJKApiMallOrderRecordBean data) {
                getView().showOrders(data);
            }
        }, "SUCCESS");
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().showGoods(data);
            }
        });
    }

    public void buyAgain(TRTJKApiMallOrderListBean order, final boolean openCart) {
        request(MallApi.get().buyAgain(MallApi.member(), id(order.getId())), new Answer<Object>() {
            @Override
            public void on(Object data) {
                // The cart opens only when openCart is true; otherwise a successful answer shows
                // nothing.
                if (openCart) getView().openShoppingCart();
            }
        });
    }
}
