/*
 * Fetches recommended goods through the inherited loadRecommend once an evaluation is done, and
 * passes only their list, not the whole filter result, to the view's showRecommendGoods.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;

/**
 * After an evaluation: goods to buy next.
 */
public class EvaluateCompletedPresenter extends BaseOrderPresenter<EvaluateCompletedView> {

    public EvaluateCompletedPresenter(Context context) {
        super(context);
    }

    public void loadRecommendGoods() {
        loadRecommend(new Answer<GoodsListFilterInfo>() {
            @Override
            public void on(GoodsListFilterInfo data) {
                getView().showRecommendGoods(data.getList());
            }
        });
    }
}
