/*
 * Loads the mall's main page for a MallMainView through three kinds of request: banners, the
 * index, and the goods of each showcase. Every answer first checks that the view is still
 * attached. Banners end in onBannersLoaded or onLoadComplete, and the index in onMallIndexLoaded
 * or onLoadFailed. requestGoods chains itself and starts the next showcase's request only after
 * the previous one answers, so each chain has one goods request in flight at a time.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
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
        ApiCall.call(MallApi.get().listBanners(MallApi.member(), request),
                new ApiCall.Answer<AliListResult<BannerInfo>>() {
                    @Override
                    public void onResult(AliListResult<BannerInfo> result) {
                        if (getView() == null) return;
                        // A refused banner result and a failure both end in onLoadComplete, so the
                        // view learns that loading finished even with no banners.
                        if (ApiCall.ok(result)) {
                            getView().onBannersLoaded(result.getData());
                        } else {
                            getView().onLoadComplete();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().onLoadComplete();
                    }
                });
    }

    public void requestMallIndex() {
        ApiCall.call(MallApi.get().getMallIndex(MallApi.member()),
                new ApiCall.Answer<AliObjectResult<MallIndexInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<MallIndexInfo> result) {
                        if (getView() == null) return;
                        // For the index, both a refused result and a failure go to onLoadFailed.
                        if (ApiCall.ok(result)) {
                            getView().onMallIndexLoaded(result.getData());
                        } else {
                            getView().onLoadFailed();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() != null) getView().onLoadFailed();
                    }
                });
    }

    /**
     * Loads the goods of fronts[index], then of the next showcases in turn, so that their cards
     * come in the showcases' order.
     */
    public void requestGoods(final List<FrontInfo> fronts, final int index) {
        // This ends the chain when the list is null or the index is past its end. For example,
        // with three fronts the chain stops when index 2's answer calls requestGoods(fronts, 3).
        if (fronts == null || index >= fronts.size()) return;
        final FrontInfo front = fronts.get(index);
        Map<String, Object> body = new HashMap<>();
        // The tag id is sent as text, and pageNo 1 with pageSize SHOWCASE_SIZE asks for the first
        // six goods of the showcase.
        body.put("tagId", String.valueOf(front.getId()));
        body.put("pageNo", 1);
        body.put("pageSize", SHOWCASE_SIZE);
        ApiCall.call(MallApi.get().listTagGoods(MallApi.member(), body),
                new ApiCall.Answer<AliObjectResult<MallIndexGoodsResult>>() {
                    @Override
                    public void onResult(AliObjectResult<MallIndexGoodsResult> result) {
                        if (getView() == null) return;
                        if (ApiCall.ok(result)) {
                            // The front's id, not index, goes to the view to say which showcase
                            // these goods belong to. A refused result is skipped, but the chain
                            // still moves on.
                            getView().onGoodsLoaded(result, front.getId());
                        }
                        requestGoods(fronts, index + 1);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure skips this showcase and continues. A detached view ends the
                        // chain in either callback.
                        if (getView() == null) return;
                        requestGoods(fronts, index + 1);
                    }
                });
    }
}
