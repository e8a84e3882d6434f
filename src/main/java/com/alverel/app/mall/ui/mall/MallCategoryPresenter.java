/*
 * Fetches the goods categories of a store type and the banners of the category screen for the
 * attached MallCategoryView. Each call runs through ApiCall, and each answer is dropped when the
 * view has gone, so a screen closed during a request gets no callback.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.bean.TRTJKApiBannerRequestBean;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.GoodsCategoryInfo;

public class MallCategoryPresenter extends BasePresenter<MallCategoryView> {

    public MallCategoryPresenter(Context context) {
        super(context);
    }

    /** The categories of a kind of store (e.g. TRT_SELF_RUN); none shown when there are none. */
    public void loadCategories(String type) {
        // This goes through ApiCall.ali with no ok check of its own. An empty data list means the
        // view is not called at all.
        ApiCall.ali(MallApi.get().listCategories(MallApi.member(), type),
                new ApiCall.Answer<AliListResult<GoodsCategoryInfo>>() {
                    @Override
                    public void onResult(AliListResult<GoodsCategoryInfo> result) {
                        if (getView() == null) return;
                        if (!result.getData().isEmpty()) {
                            getView().onCategoriesLoaded(result);
                        }
                    }
                });
    }

    public void loadBanners(TRTJKApiBannerRequestBean request) {
        ApiCall.call(MallApi.get().listBanners(MallApi.member(), request),
                new ApiCall.Answer<AliListResult<BannerInfo>>() {
                    @Override
                    public void onResult(AliListResult<BannerInfo> result) {
                        // Banners reach the view only when ApiCall.ok accepts the result. Nothing
                        // here handles a failure, unlike the main page's presenter.
                        if (getView() != null && ApiCall.ok(result)) {
                            getView().onBannersLoaded(result.getData());
                        }
                    }
                });
    }
}
