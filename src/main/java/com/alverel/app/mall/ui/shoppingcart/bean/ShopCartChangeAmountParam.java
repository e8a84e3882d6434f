package com.alverel.app.mall.ui.shoppingcart.bean;

/**
 * The new quantity of a cart row (id = the cart row's id).
 */
public class ShopCartChangeAmountParam {
    private int id;
    private int goodsNum;

    public void setId(int id) {
        this.id = id;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
