package com.alverel.app.mall.ui.shoppingcart;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartChangeAmountParam;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartChangeAmountResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartDeleteResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShoppingCartCreateOrderParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart: count, rows, quantities, removal, favourites and checkout. A refused call shows the
 * server's message.
 */
public class CartPresenter extends BasePresenter<CartView> {

    public CartPresenter(Context context) {
        super(context);
    }

    public void loadCartCount() {
        MallApi.Client.call(MallApi.Client.get().getCartCount(MallApi.Client.member()),
                new MallSubscriber<AliObjectResult<ShopCartCountInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartCountInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().showCountInfo(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                            getView().showEmpty();
                        }
                    }
                });
    }

    public void loadCartList() {
        MallApi.Client.call(MallApi.Client.get().listCart(MallApi.Client.member()),
                new MallSubscriber<AliListResult<ShopCartBean>>() {
                    @Override
                    public void onResult(AliListResult<ShopCartBean> result) {
                        if (getView() == null) return;
                        if (!MallApi.Client.ok(result)) {
                            ToastUtils.show(result.getRspInf());
                            return;
                        }
                        getView().showCartList(result.getData());
                        if (result.getData().isEmpty()) getView().showEmpty();
                    }
                });
    }

    public void changeAmount(ShopCartChangeAmountParam param, final GoodsBean goodsBean, final Boolean isAdd) {
        MallApi.Client.call(MallApi.Client.get().changeCartAmount(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<ShopCartChangeAmountResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartChangeAmountResultInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onAmountChanged(goodsBean, isAdd);
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void deleteGoods(int cartId) {
        deleteGoodsList(Collections.singletonList(String.valueOf(cartId)));
    }

    public void deleteGoodsList(List<String> cartIds) {
        Map<String, Object> body = new HashMap<>();
        body.put("ids", new ArrayList<>(cartIds));
        MallApi.Client.call(MallApi.Client.get().deleteCartGoods(MallApi.Client.member(), body),
                new MallSubscriber<AliObjectResult<ShopCartDeleteResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartDeleteResultInfo> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().reloadCart();
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void moveToFavorites(int goodsId, String storeId) {
        Map<String, Object> body = new HashMap<>();
        body.put("goodsId", goodsId);
        body.put("storeId", storeId);
        MallApi.Client.call(MallApi.Client.get().addFavorite(MallApi.Client.member(), body),
                new MallSubscriber<AliObjectResult<Object>>() {
                    @Override
                    public void onResult(AliObjectResult<Object> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().showFavoriteAdded();
                            getView().reloadCart();
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    public void createOrder(ShoppingCartCreateOrderParam param) {
        MallApi.Client.call(MallApi.Client.get().settleCart(MallApi.Client.member(), param),
                new MallSubscriber<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().showOrderConfirm(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }
}
