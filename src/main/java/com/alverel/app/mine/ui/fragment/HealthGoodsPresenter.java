package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.model.HealthGoodsBean;

import rx.functions.Action1;

/**
 * The signed-in member's favourite goods.
 */
public class HealthGoodsPresenter extends BasePresenter<HealthGoodsView> {

    public HealthGoodsPresenter(Context context) {
        super(context);
    }

    public void loadGoods() {
        if (getView() == null) return;
        MineService.zm(MineService.api().listCollectedGoods(MineService.params("memberId", UserUtils.getUserInfo(1))),
                this, new Action1<HealthGoodsBean>() {
                    @Override
                    public void call(HealthGoodsBean bean) {
                        if (bean == null) getView().showEmpty();
                        else getView().showGoods(bean);
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        getView().showEmpty();
                    }
                });
    }

    public void cancelCollect(String goodsId, final int position) {
        if (getView() == null) return;
        MineService.zm(MineService.api().cancelGoodsCollect(MineService.params("memberId", UserUtils.getUserInfo(1),
                "goodsId", goodsId)), this, new Action1<String>() {
            @Override
            public void call(String s) {
                getView().removeGoods(position);
            }
        });
    }
}
