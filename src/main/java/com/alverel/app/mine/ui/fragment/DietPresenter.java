package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.model.DietBean;
import com.alverel.app.mine.model.DietListBean;

import java.util.List;

import rx.functions.Action1;

/**
 * The signed-in member's favourite diets (the exclusive area's diet favourites).
 */
public class DietPresenter extends BasePresenter<DietView> {

    public DietPresenter(Context context) {
        super(context);
    }

    public void loadDiets() {
        if (getView() == null) return;
        MineService.aliList(MineService.api().listFavoriteDiets(MineService.params("memberId", UserUtils.getUserInfo(1))),
                this, new Action1<List<DietListBean>>() {
                    @Override
                    public void call(List<DietListBean> list) {
                        if (list == null || list.isEmpty()) getView().showEmpty();
                        else getView().showDiet(new DietBean(list));
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        getView().showEmpty();
                    }
                });
    }

    public void cancelCollect(String dietId, final int position) {
        if (getView() == null) return;
        MineService.ali(MineService.api().setDietFavorite(MineService.params("memberId", UserUtils.getUserInfo(1),
                "dietId", dietId, "favoriteStatus", "NO")), this, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getView().removeDiet(position);
            }
        }, new Action1<String>() {
            @Override
            public void call(String message) {
                ToastUtils.show(message != null ? message : "网络异常");
            }
        });
    }
}
