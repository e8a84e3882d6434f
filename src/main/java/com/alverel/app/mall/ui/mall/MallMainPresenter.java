package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.ui.mall.bean.TRTJKApiBannerRequestBean;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.FrontInfo;
import com.alverel.app.mall.ui.mall.model.MallIndexGoodsResult;
import com.alverel.app.mall.ui.mall.model.MallIndexInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall's main page: banners, then the index, then the goods of each showcase in turn.
 */
public class MallMainPresenter extends BasePresenter<MallMainView> {

    /** Goods shown per showcase. */
    private static final int SHOWCASE_SIZE = 6;

    public MallMainPresenter(Context context) {
        super(context);
    }

    public void requestBanners(TRTJKApiBannerRequestBean request) {
        MallApi.Client.call(MallApi.Client.get().listBanners(MallApi.Client.member(), request),
                new MallSubscriber<AliListResult<BannerInfo>>() {
                    @Override
                    public void onResult(AliListResult<BannerInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onBannersLoaded(result.getData());
                        } else {
                            getView().onLoadComplete();
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (getView() != null) getView().onLoadComplete();
                    }
                });
    }

    public void requestMallIndex() {
        MallApi.Client.call(MallApi.Client.get().getMallIndex(MallApi.Client.member()),
                new MallSubscriber<AliObjectResult<MallIndexInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<MallIndexInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onMallIndexLoaded(result.getData());
                        } else {
                            getView().onLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (getView() != null) getView().onLoadFailed();
                    }
                });
    }

    /**
     * Loads the goods of fronts[index], then of the next showcases in turn, so that their cards
     * come in the showcases' order.
     */
    public void requestGoods(final List<FrontInfo> fronts, final int index) {
        if (fronts == null || index >= fronts.size()) return;
        final FrontInfo front = fronts.get(index);
        Map<String, Object> body = new HashMap<>();
        body.put("tagId", String.valueOf(front.getId()));
        body.put("pageNo", 1);
        body.put("pageSize", SHOWCASE_SIZE);
        MallApi.Client.call(MallApi.Client.get().listTagGoods(MallApi.Client.member(), body),
                new MallSubscriber<AliObjectResult<MallIndexGoodsResult>>() {
                    @Override
                    public void onResult(AliObjectResult<MallIndexGoodsResult> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onGoodsLoaded(result, front.getId());
                        }
                        requestGoods(fronts, index + 1);
                    }
                });
    }
}
