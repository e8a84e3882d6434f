/*
 * Callbacks from GoodsFilterPresenter; for onGoodsListLoaded a null info means that page failed,
 * and the view must check the add-to-cart result itself.
 */
package com.alverel.app.mall.ui.mall;

import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.product.bean.BrandBean;
import com.alverel.app.mall.ui.shoppingcart.bean.ShopCartAddResultInfo;

import java.util.List;

public interface GoodsFilterView {

    void onBrandsLoaded(List<BrandBean> brandBeans);

    /** A page of goods; pageNo 1 is a new list. */
    void onGoodsListLoaded(GoodsListFilterInfo info, int pageNo);

    void onAddToCartResult(AliObjectResult<ShopCartAddResultInfo> result);
}
