/*
 * Holds the result of changing a cart item's quantity: a stock flag and the goods count before and
 * after the change. The fields are reached only through plain accessors.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

public class ShopCartChangeAmountResultInfo {

    /**
     * The stock flag is a String rather than a boolean, so callers have to compare its text, and
     * it is null until set.
     */
    private String hadStock;
    private int originalGoodsNum;
    private int newGoodsNum;

    public String getHadStock() {
        return hadStock;
    }

    public void setHadStock(String hadStock) {
        this.hadStock = hadStock;
    }

    public int getOriginalGoodsNum() {
        return originalGoodsNum;
    }

    public void setOriginalGoodsNum(int originalGoodsNum) {
        this.originalGoodsNum = originalGoodsNum;
    }

    public int getNewGoodsNum() {
        return newGoodsNum;
    }

    public void setNewGoodsNum(int newGoodsNum) {
        this.newGoodsNum = newGoodsNum;
    }
}
