/*
 * Wraps one map keyed by MallIndexType names. getGoodsTagMap returns the map itself, possibly
 * null, and MallMainNewActivity reads both keys from it.
 */
package com.alverel.app.mall.ui.mall.model;

import java.util.List;
import java.util.Map;

/**
 * {
 *     goodsTagMap: {
 *         FRONT_LIST: [FrontInfo, FrontInfo, ...],
 *         FRONT_BANNER: [BannerInfo, BannerInfo, ...]
 *     }
 * }
 */

public class MallIndexInfo {
    private Map<String, List<FrontInfo>> goodsTagMap;

    public Map<String, List<FrontInfo>> getGoodsTagMap() {
        return goodsTagMap;
    }

    public void setGoodsTagMap(Map<String, List<FrontInfo>> goodsTagMap) {
        this.goodsTagMap = goodsTagMap;
    }
}
