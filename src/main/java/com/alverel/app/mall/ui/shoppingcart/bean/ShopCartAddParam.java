package com.alverel.app.mall.ui.shoppingcart.bean;

/**
 * Puts one piece of a SKU of a store into the cart.
 */
public class ShopCartAddParam {
    private int skuId;
    private int storeId;

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
