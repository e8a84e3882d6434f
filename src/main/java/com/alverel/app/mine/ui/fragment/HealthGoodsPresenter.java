/*
 * Loads the member's favourite goods and cancels one favourite, reporting each answer to the view;
 * a null answer or a failed load both show the empty state.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.model.HealthGoodsBean;

/**
 * The signed-in member's favourite goods.
 */
public class HealthGoodsPresenter extends BasePresenter<HealthGoodsView> {

    public HealthGoodsPresenter(Context context) {
        super(context);
    }

    public void loadGoods() {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().listCollectedGoods(MineApi.params("memberId", UserUtils.getUserInfo(1))), new ApiCall.Answer<HealthGoodsBean>() {
                    @Override
                    public void onResult(HealthGoodsBean bean) {
                        if (getView() == null) return;
                        // Only a null bean counts as empty here; a bean holding no goods is still
                        // passed to showGoods.
                        if (bean == null) getView().showEmpty();
                        else getView().showGoods(bean);
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() == null) return;
                        getView().showEmpty();
                    }
                });
    }

    /**
     * goodsId names the favourite on the server; position is kept only to tell the view which row
     * to drop once the server confirms.
     */
    public void cancelCollect(String goodsId, final int position) {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().cancelGoodsCollect(MineApi.params("memberId", UserUtils.getUserInfo(1),
                "goodsId", goodsId)), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                // The view may have been detached while the request was in flight.
                if (getView() == null) return;
                getView().removeGoods(position);
            }
        });
    }
}
