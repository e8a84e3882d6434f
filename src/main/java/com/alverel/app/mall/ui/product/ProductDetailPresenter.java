package com.alverel.app.mall.ui.product;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.ui.mall.model.GoodsDetailInfo;
import com.alverel.app.mall.ui.mall.model.GoodsDetailParam;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.product.bean.RepertoryInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsDetailPageInstantBuyParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;

public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {

    public ProductDetailPresenter(Context context) {
        super(context);
    }

    public void loadGoodsDetail(GoodsDetailParam param) {
        MallApi.Client.call(MallApi.Client.get().getGoodsDetail(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<GoodsDetailInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<GoodsDetailInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().updateUI(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void loadShopCartCount() {
        MallApi.Client.call(MallApi.Client.get().getCartCount(MallApi.Client.member()),
                new MallSubscriber<AliObjectResult<ShopCartCountInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartCountInfo> result) {
                        if (getView() != null && MallApi.Client.ok(result)) getView().onShopCartCountLoaded(result);
                    }
                });
    }

    public void addToShopCart(ShopCartAddParam param) {
        MallApi.Client.call(MallApi.Client.get().addToCart(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<ShopCartAddResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartAddResultInfo> result) {
                        if (getView() != null) getView().onShopCartAdded(result);
                    }
                });
    }

    public void checkRepertory(int storeId, int skuId) {
        MallApi.Client.call(MallApi.Client.get().getRepertory(MallApi.Client.member(), storeId, skuId),
                new MallSubscriber<AliObjectResult<RepertoryInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<RepertoryInfo> result) {
                        if (getView() == null) return;
                        if (!MallApi.Client.ok(result)) ToastUtils.show(result.getRspInf());
                        getView().onRepertoryLoaded(MallApi.Client.ok(result) ? result.getData() : null);
                    }
                });
    }

    public void instantBuy(GoodsDetailPageInstantBuyParam param) {
        MallApi.Client.call(MallApi.Client.get().instantBuy(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean> result) {
                        if (getView() == null) return;
                        if (!MallApi.Client.ok(result)) ToastUtils.show(result.getRspInf());
                        getView().onInstantBuyResult(MallApi.Client.ok(result) ? result.getData() : null);
                    }
                });
    }
}
