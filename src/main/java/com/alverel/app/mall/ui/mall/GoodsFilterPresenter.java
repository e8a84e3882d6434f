/*
 * Backs the goods filter screen: loads brands for the filter, pages through the filtered goods
 * list and adds goods to the cart, each result going to the view only while it is attached.
 * loadedPage is the one shared state; it advances only on a successful page answer, so after a
 * failed load the next call asks for the same page again.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterParam;
import com.alverel.app.mall.ui.product.bean.BrandBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;

/**
 * The filtered goods list, page by page: a first load asks for page 1, each further one for the
 * page after the last one answered.
 */
public class GoodsFilterPresenter extends BasePresenter<GoodsFilterView> {

    /**
     * Last page answered; 0 before any load.
     */
    private int loadedPage = 0;

    public GoodsFilterPresenter(Context context) {
        super(context);
    }

    public void loadBrands() {
        ApiCall.call(MallApi.get().listBrands(MallApi.member()),
                new ApiCall.Answer<AliListResult<BrandBean>>() {
                    @Override
                    public void onResult(AliListResult<BrandBean> result) {
                        if (getView() != null && ApiCall.ok(result)) {
                            getView().onBrandsLoaded(result.getData());
                        }
                    }
                });
    }

    public void loadGoodsList(boolean first, GoodsListFilterParam param) {
        // After pages 1 and 2 have answered, a further load asks for 3; first=true restarts at 1
        // whatever was loaded before.
        final int page = first ? 1 : loadedPage + 1;
        // Writes into the caller's param, so the caller's object keeps this page number after the
        // call.
        param.setPageNo(page);
        ApiCall.ali(MallApi.get().listGoods(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<GoodsListFilterInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<GoodsListFilterInfo> result) {
                        if (getView() == null) return;
                        // Skipped when the view has gone; page is captured per request, so if
                        // loads overlap, loadedPage ends as whichever answered last.
                        loadedPage = page;
                        getView().onGoodsListLoaded(result.getData(), page);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A null info tells the view this page failed; loadedPage is left
                        // unchanged.
                        if (getView() != null) getView().onGoodsListLoaded(null, page);
                    }
                });
    }

    public void addToShopCart(ShopCartAddParam param) {
        ApiCall.call(MallApi.get().addToCart(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<ShopCartAddResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartAddResultInfo> result) {
                        // No ApiCall.ok check here: the view gets the result as it is and must
                        // check it.
                        if (getView() != null) getView().onAddToCartResult(result);
                    }
                });
    }
}
