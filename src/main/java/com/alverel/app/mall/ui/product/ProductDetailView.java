package com.alverel.app.mall.ui.product;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.mall.ui.mall.model.GoodsDetailInfo;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderFromShoppingCartRetBean;
import com.alverel.app.mall.ui.product.bean.RepertoryInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartCountInfo;

public interface ProductDetailView {

    void updateUI(GoodsDetailInfo detail);

    void onShopCartCountLoaded(AliObjectResult<ShopCartCountInfo> shopCartCountInfo);

    void onShopCartAdded(AliObjectResult<ShopCartAddResultInfo> resultInfo);

    /** The stock of the SKU asked about (null when it could not be had). */
    void onRepertoryLoaded(RepertoryInfo repertoryInfo);

    /** The order to confirm (null when buying failed). */
    void onInstantBuyResult(TRTJKApiMallOrderFromShoppingCartRetBean lastModel);
}
