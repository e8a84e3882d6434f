/*
 * Fetches recommended goods after a payment and hands only their list to the view's
 * onRecommendGoodsLoaded.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;

/**
 * After a payment: goods to buy next.
 */
public class OrderPayCompletedPresenter extends BaseOrderPresenter<OrderPayCompletedView> {

    public OrderPayCompletedPresenter(Context context) {
        super(context);
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().onRecommendGoodsLoaded(data.getList());
            }
        });
    }
}
