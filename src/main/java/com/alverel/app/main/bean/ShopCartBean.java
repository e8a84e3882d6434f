/*
 * Groups cart goods under one store, adding store id, name and goods list to GroupItemBean. The
 * setters turn a null name into "" and a null list into an empty list. The getters repeat the same
 * check, so reads never return null.
 */
package com.alverel.app.main.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车模块的门店属性数据类型
 * 在 GroupItemBean 的基础上添加门店名称、门店id和商品列表属性
 */
public class ShopCartBean extends GroupItemBean {

    private int storeId;                // 门店id
    private String storeName;           // 门店名称

    @Override
    public String toString() {
        // Builds JSON-like text but puts storeName in single quotes and prints goodsList through
        // its own toString, so the result is not strict JSON.
        return "{"
                + "\"storeId\":" + storeId
                + ", \"storeName\":" + "'" + storeName + "'"
                + ", \"goodsList\":" + goodsList
                + "}";
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName == null ? "" : storeName;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList == null ? new ArrayList<>() : goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        // The empty list put in place of null is stored, so items later added through getGoodsList
        // are kept, unlike in the list-wrapping beans that create a fresh list on each read.
        this.goodsList = goodsList == null ? new ArrayList<>() : goodsList;
    }


    private List<GoodsBean> goodsList;  // 商品列表
}
