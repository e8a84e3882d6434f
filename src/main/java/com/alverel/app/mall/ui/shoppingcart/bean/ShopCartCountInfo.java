package com.alverel.app.mall.ui.shoppingcart.bean;

/**
 * How many pieces the cart holds.
 */
public class ShopCartCountInfo {
    private int goodsNum;

    public int getGoodsNum() {
        return goodsNum;
    }
}
