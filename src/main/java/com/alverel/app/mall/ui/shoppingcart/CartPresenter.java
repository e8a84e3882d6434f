/*
 * Presenter for the shopping cart screen, with one server call each for the count, the rows,
 * quantity changes, deletion, moving to favourites and checkout. Each answer returns early if the
 * view has gone. Changes to the cart, such as deleting or moving to favourites, end in reloadCart,
 * so the view fetches the rows again rather than editing them in place. Only loadCartCount checks
 * the result and shows the server's message; the other calls pass on data or callbacks without a
 * check here.
 */
package com.alverel.app.mall.ui.shoppingcart;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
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
        ApiCall.call(MallApi.get().getCartCount(MallApi.member()),
                new ApiCall.Answer<AliObjectResult<ShopCartCountInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartCountInfo> result) {
                        // Skips the callback if the screen has gone while the request ran.
                        if (getView() == null) return;
                        if (ApiCall.ok(result)) {
                            getView().showCountInfo(result.getData());
                        } else {
                            ToastUtils.show(result.getRspInf());
                            // A failed count is shown as an empty cart after the toast.
                            getView().showEmpty();
                        }
                    }
                });
    }

    public void loadCartList() {
        ApiCall.ali(MallApi.get().listCart(MallApi.member()),
                new ApiCall.Answer<AliListResult<ShopCartBean>>() {
                    @Override
                    public void onResult(AliListResult<ShopCartBean> result) {
                        if (getView() == null) return;
                        // The view always gets the list, even an empty one, and then also gets
                        // showEmpty for the empty case. An empty list therefore triggers two
                        // callbacks in that order.
                        getView().showCartList(result.getData());
                        if (result.getData().isEmpty()) getView().showEmpty();
                    }
                });
    }

    /**
     * goodsBean and isAdd are not sent; they are final so the callback can hand them back and the
     * view knows which row to step by one.
     */
    public void changeAmount(ShopCartChangeAmountParam param, final GoodsBean goodsBean, final Boolean isAdd) {
        ApiCall.ali(MallApi.get().changeCartAmount(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<ShopCartChangeAmountResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartChangeAmountResultInfo> result) {
                        if (getView() == null) return;
                        // Called with no check of the result, so the view learns only that the
                        // server answered.
                        getView().onAmountChanged(goodsBean, isAdd);
                    }
                });
    }

    public void deleteGoods(int cartId) {
        // A single id becomes a one-element list of its decimal text: id 57 is sent as ["57"].
        deleteGoodsList(Collections.singletonList(String.valueOf(cartId)));
    }

    public void deleteGoodsList(List<String> cartIds) {
        Map<String, Object> body = new HashMap<>();
        // Copies into an ArrayList so the body holds a plain mutable list whatever list type the
        // caller passed, including the immutable singleton from deleteGoods.
        body.put("ids", new ArrayList<>(cartIds));
        ApiCall.ali(MallApi.get().deleteCartGoods(MallApi.member(), body),
                new ApiCall.Answer<AliObjectResult<ShopCartDeleteResultInfo>>() {
                    @Override
                    public void onResult(AliObjectResult<ShopCartDeleteResultInfo> result) {
                        if (getView() == null) return;
                        getView().reloadCart();
                    }
                });
    }

    public void moveToFavorites(int goodsId, String storeId) {
        Map<String, Object> body = new HashMap<>();
        // goodsId goes in as a number and storeId as text, matching the parameter types.
        body.put("goodsId", goodsId);
        body.put("storeId", storeId);
        ApiCall.ali(MallApi.get().addFavorite(MallApi.member(), body),
                new ApiCall.Answer<AliObjectResult<Object>>() {
                    @Override
                    public void onResult(AliObjectResult<Object> result) {
                        if (getView() == null) return;
                        // Order matters: the favourite notice comes first, then a reload, since
                        // the item is expected to leave the cart.
                        getView().showFavoriteAdded();
                        getView().reloadCart();
                    }
                });
    }

    public void createOrder(ShoppingCartCreateOrderParam param) {
        ApiCall.ali(MallApi.get().settleCart(MallApi.member(), param),
                new ApiCall.Answer<AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean>>() {
                    @Override
                    public void onResult(AliObjectResult<TRTJKApiMallOrderFromShoppingCartRetBean> result) {
                        if (getView() == null) return;
                        // Hands over the settlement data as is for the order confirmation screen;
                        // there is no success check here.
                        getView().showOrderConfirm(result.getData());
                    }
                });
    }
}
