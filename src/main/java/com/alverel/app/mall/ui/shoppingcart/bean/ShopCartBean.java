/*
 * Groups cart rows by store: a store's id and name together with its goods rows.
 */
package com.alverel.app.mall.ui.shoppingcart.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart rows of one store.
 */
public class ShopCartBean {
    private int storeId;
    private String storeName;
    private List<GoodsBean> goodsList;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<GoodsBean> getGoodsList() {
        // A missing list comes back as a new empty list, so callers can loop without a null check,
        // but anything added to that list is not kept.
        return goodsList == null ? new ArrayList<GoodsBean>() : goodsList;
    }
}
