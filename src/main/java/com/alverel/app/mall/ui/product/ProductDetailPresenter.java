/*
 * Presenter for the product detail screen, with one server call per user action: load the goods,
 * count the cart, add to cart, check stock and buy now. Each call goes through ApiCall with
 * MallApi.member() and answers the ProductDetailView. Every answer first checks that the view is
 * still attached, so a closed screen gets no callback. Only the stock and buy-now answers show the
 * server's message on failure and hand the view null.
 */
package com.alverel.app.mall.ui.product;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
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
        // Passes result.getData() on without an ok check. Whatever the request returns reaches
        // updateUI as is.
        ApiCall.ali(MallApi.get().getGoodsDetail(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<GoodsDetailInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<GoodsDetailInfo> result) {
                        if (getView() == null) return;
                        getView().updateUI(result.getData());
                    }
                });
    }

    public void loadShopCartCount() {
        ApiCall.call(MallApi.get().getCartCount(MallApi.member()),
                new ApiCall.Answer<AliObjectResult<ShopCartCountInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartCountInfo> result) {
                        // A failed count is dropped silently. The view gets the whole result
                        // wrapper, not just its data.
                        if (getView() != null && ApiCall.ok(result)) getView().onShopCartCountLoaded(result);
                    }
                });
    }

    public void addToShopCart(ShopCartAddParam param) {
        ApiCall.call(MallApi.get().addToCart(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<ShopCartAddResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartAddResultInfo> result) {
                        // Forwards the full result whether or not it succeeded, leaving the view
                        // to inspect it.
                        if (getView() != null) getView().onShopCartAdded(result);
                    }
                });
    }

    public void checkRepertory(int storeId, int skuId) {
        ApiCall.call(MallApi.get().getRepertory(MallApi.member(), storeId, skuId),
                new ApiCall.Answer<AliObjectResult<RepertoryInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<RepertoryInfo> result) {
                        if (getView() == null) return;
                        // On failure the toast comes first and the view then still gets a
                        // callback, with null. The view can use that null to restore its state.
                        if (!ApiCall.ok(result)) ToastUtils.show(result.getRspInf());
                        getView().onRepertoryLoaded(ApiCall.ok(result) ? result.getData() : null);
                    }
                });
    }

    public void instantBuy(GoodsDetailPageInstantBuyParam param) {
        ApiCall.call(MallApi.get().instantBuy(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean> result) {
                        if (getView() == null) return;
                        if (!ApiCall.ok(result)) ToastUtils.show(result.getRspInf());
                        // Mirrors checkRepertory: the order to confirm on success, null after a
                        // failure toast.
                        getView().onInstantBuyResult(ApiCall.ok(result) ? result.getData() : null);
                    }
                });
    }
}
