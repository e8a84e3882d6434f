/*
 * Plain holder of five string fields with matching getters and setters; nothing here validates or
 * converts the values.
 */
package com.alverel.app.mall.ui.mall.model;

public class GoodsDetailItem {
    private String brandName;
    private String ingredient;
    private String netWeight;
    private String commodityOrigin;
    private String shelfLife;

    /**
     * Unlike BannerInfo, these getters return null for unset fields, so callers must check before
     * using the text.
     */
    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getCommodityOrigin() {
        return commodityOrigin;
    }

    public void setCommodityOrigin(String commodityOrigin) {
        this.commodityOrigin = commodityOrigin;
    }

    public String getShelfLife() {
        return shelfLife;
    }

    public void setShelfLife(String shelfLife) {
        this.shelfLife = shelfLife;
    }


}
