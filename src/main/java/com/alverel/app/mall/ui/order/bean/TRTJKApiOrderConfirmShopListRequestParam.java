package com.alverel.app.mall.ui.order.bean;

import java.util.List;

/**
 * The shops an order's goods can be picked up at, nearest the address (-1: none chosen) first.
 */
public class TRTJKApiOrderConfirmShopListRequestParam {
    private List<TRTJKApiOrderConfirmShopListGoodsInfo> goodsList;
    private String addressId;

    public void setGoodsList(List<TRTJKApiOrderConfirmShopListGoodsInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
