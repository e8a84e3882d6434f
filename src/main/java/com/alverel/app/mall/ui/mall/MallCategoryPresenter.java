package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.ui.mall.bean.TRTJKApiBannerRequestBean;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.GoodsCategoryInfo;

public class MallCategoryPresenter extends BasePresenter<MallCategoryView> {

    public MallCategoryPresenter(Context context) {
        super(context);
    }

    /** The categories of a kind of store (e.g. TRT_SELF_RUN); none shown when there are none. */
    public void loadCategories(String type) {
        MallApi.Client.call(MallApi.Client.get().listCategories(MallApi.Client.member(), type),
                new MallSubscriber<AliListResult<GoodsCategoryInfo>>() {
                    @Override
                    public void onResult(AliListResult<GoodsCategoryInfo> result) {
                        if (getView() == null) return;
                        if (!MallApi.Client.ok(result)) {
                            ToastUtils.show(result.getRspInf());
                        } else if (!result.getData().isEmpty()) {
                            getView().onCategoriesLoaded(result);
                        }
                    }
                });
    }

    public void loadBanners(TRTJKApiBannerRequestBean request) {
        MallApi.Client.call(MallApi.Client.get().listBanners(MallApi.Client.member(), request),
                new MallSubscriber<AliListResult<BannerInfo>>() {
                    @Override
                    public void onResult(AliListResult<BannerInfo> result) {
                        if (getView() != null && MallApi.Client.ok(result)) {
                            getView().onBannersLoaded(result.getData());
                        }
                    }
                });
    }
}
