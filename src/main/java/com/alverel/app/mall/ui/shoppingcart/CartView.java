package com.alverel.app.mall.ui.shoppingcart;

import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.shoppingcart.bean.GoodsBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;

import java.util.List;

public interface CartView {

    /** How many pieces the cart holds; the rows are loaded next. */
    void showCountInfo(ShopCartCountInfo shopCartCountInfo);

    /** The cart's rows by store (also when there are none left). */
    void showCartList(List<ShopCartBean> cartBeans);

    void showEmpty();

    /** The cart changed on the server: load it again. */
    void reloadCart();

    /** The server took the new quantity (one more when isAdd, else one less). */
    void onAmountChanged(GoodsBean goodsBean, Boolean isAdd);

    void showOrderConfirm(TRTJKApiMallOrderFromShoppingCartRetBean retBean);

    void showFavoriteAdded();
}
