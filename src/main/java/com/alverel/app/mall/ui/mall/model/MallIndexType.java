package com.alverel.app.mall.ui.mall.model;

/**
 * 商城展示类型
 * <p>
 * 商品展示栏位：FRONT_LIST 页面banner：FRONT_BANNER
 */

public enum MallIndexType {
    /**
     * Each constant's name is used as a goodsTagMap key and as a banner location. Renaming a
     * constant changes both.
     */
    FRONT_LIST,
    FRONT_BANNER
}
