/*
 * Holds the detail of one goods: names, prices and ids as text, picture lists, and nested store,
 * detail, SKU and comment parts. It has getters and no setters.
 */
package com.alverel.app.mall.ui.mall.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A goods as its detail page shows it; salesPrice in cents, storeId as text.
 */
public class GoodsDetailInfo {
    private String goodsId;
    private String goodsName;
    private String specification;
    private String salesPrice;
    private String storeId;
    private String imageUrl;
    private List<String> goodsCarouselImages;
    private List<String> goodsDetailImages;
    private GoodsStoreItem goodsStoreItem;
    private GoodsDetailItem goodsDetailItem;
    private List<SkuItem> skuItems;
    private List<GoodsComment> goodsComments;

    public String getGoodsName() {
        return goodsName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Unlike getSkuItems, the picture lists and the comment list are returned as stored and may be
     * null.
     */
    public List<String> getGoodsCarouselImages() {
        return goodsCarouselImages;
    }

    public List<String> getGoodsDetailImages() {
        return goodsDetailImages;
    }

    public GoodsStoreItem getGoodsStoreItem() {
        return goodsStoreItem;
    }

    public GoodsDetailItem getGoodsDetailItem() {
        return goodsDetailItem;
    }

    public List<SkuItem> getSkuItems() {
        // A missing SKU list reads as a new empty list, so no SKUs and an empty list look the same
        // to callers.
        return skuItems == null ? new ArrayList<SkuItem>() : skuItems;
    }

    public List<GoodsComment> getGoodsComments() {
        return goodsComments;
    }

    @Override
    public String toString() {
        // goodsId has no getter and appears only here.
        return "GoodsDetailInfo{" + goodsId + " " + goodsName + "}";
    }

    /** One SKU of the goods. */
    public static class SkuItem {
        /**
         * The SKU price and stock are held but have no getters; only id and skuName can be read.
         */
        private String id;
        private String skuName;
        private String salesPrice;
        private int stock;

        public String getId() {
            return id;
        }

        public String getSkuName() {
            return skuName;
        }
    }
}
