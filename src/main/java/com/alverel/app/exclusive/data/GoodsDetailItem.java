/*
 * Holds the text for a goods detail section: brand, ingredients, net weight, origin and shelf
 * life. All five are strings that the getters return unchanged, so unset fields read null.
 */
package com.alverel.app.exclusive.data;

/**
 * 描述：商品详情界面配置
 */
public class GoodsDetailItem {
    private String brandName;//品牌名称
    private String ingredient;//成份配属
    /**
     * Net weight and shelf life are free text, so any units stay part of the value and numeric use
     * needs parsing.
     */
    private String netWeight;//净含量
    private String commodityOrigin;//商品产地
    private String shelfLife;//保质期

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
