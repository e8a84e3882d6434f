package com.alverel.app.mall.ui.product.bean;

/**
 * Stock of one SKU in its store.
 */
public class RepertoryInfo {
    private int skuId;
    private int storeId;
    private int useableNum;

    public int getSkuId() {
        return skuId;
    }

    public int getUseableNum() {
        return useableNum;
    }
}
