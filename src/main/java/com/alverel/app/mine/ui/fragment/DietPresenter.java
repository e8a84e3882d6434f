/*
 * Loads the member's favourite diets and removes one from the favourites. Loading wraps a
 * non-empty list in a DietBean for the view, and turns a null list, an empty list or a failure
 * into showEmpty. Cancelling sends favoriteStatus "NO" for the diet and passes the caller's list
 * position back when the server answers.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.model.DietBean;
import com.alverel.app.mine.model.DietListBean;

import java.util.List;

/**
 * The signed-in member's favourite diets (the exclusive area's diet favourites).
 */
public class DietPresenter extends BasePresenter<DietView> {

    public DietPresenter(Context context) {
        super(context);
    }

    public void loadDiets() {
        if (getView() == null) return;
        ApiCall.ali(MineApi.api().listFavoriteDiets(MineApi.params("memberId", UserUtils.getUserInfo(1))), new ApiCall.Answer<AliListResult<DietListBean>>() {
                    @Override
                    public void onResult(AliListResult<DietListBean> result) {
                        if (getView() == null) return;
                        // result itself must be non-null here; only its data list is checked.
                        List<DietListBean> list = result.getData();
                        if (list == null || list.isEmpty()) getView().showEmpty();
                        else getView().showDiet(new DietBean(list));
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() == null) return;
                        getView().showEmpty();
                    }
                });
    }

    public void cancelCollect(String dietId, final int position) {
        if (getView() == null) return;
        // The same favourite endpoint sets the status, and "NO" removes the diet from the member's
        // favourites.
        ApiCall.ali(MineApi.api().setDietFavorite(MineApi.params("memberId", UserUtils.getUserInfo(1),
                "dietId", dietId, "favoriteStatus", "NO")), new ApiCall.Answer<AliObjectResult<Object>>() {
            @Override
            public void onResult(AliObjectResult<Object> o) {
                if (getView() == null) return;
                // position is the one the caller passed in, so the view must not have reordered
                // its list meanwhile.
                getView().removeDiet(position);
            }
        });
    }
}
