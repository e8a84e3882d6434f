package com.alverel.app.mall.ui.mall;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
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

    private int loadedPage = 0;

    public GoodsFilterPresenter(Context context) {
        super(context);
    }

    public void loadBrands() {
        MallApi.Client.call(MallApi.Client.get().listBrands(MallApi.Client.member()),
                new MallSubscriber<AliListResult<BrandBean>>() {
                    @Override
                    public void onResult(AliListResult<BrandBean> result) {
                        if (getView() != null && MallApi.Client.ok(result)) {
                            getView().onBrandsLoaded(result.getData());
                        }
                    }
                });
    }

    public void loadGoodsList(boolean first, GoodsListFilterParam param) {
        final int page = first ? 1 : loadedPage + 1;
        param.setPageNo(page);
        MallApi.Client.call(MallApi.Client.get().listGoods(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<GoodsListFilterInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<GoodsListFilterInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            loadedPage = page;
                            getView().onGoodsListLoaded(result.getData(), page);
                        } else {
                            ToastUtils.show(result.getRspInf());
                            getView().onGoodsListLoaded(null, page);
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (getView() != null) getView().onGoodsListLoaded(null, page);
                    }
                });
    }

    public void addToShopCart(ShopCartAddParam param) {
        MallApi.Client.call(MallApi.Client.get().addToCart(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<ShopCartAddResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartAddResultInfo> result) {
                        if (getView() != null) getView().onAddToCartResult(result);
                    }
                });
    }
}
