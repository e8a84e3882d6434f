package com.alverel.app.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Pairs goods search results with a second list of article and video results. Both getters return
 * a new empty list when the field is null, and that list is not stored.
 */
public class SearchResultBean implements Serializable {

    private List<SearchGoodBean> goods;
    private List<ArticleVideoBean> found;

    /**
     * The goods list is reached through accessors named goodsListBos, which differ from the field
     * name goods. Property mapping by accessor name sees goodsListBos, while mapping by field name
     * sees goods.
     */
    public List<SearchGoodBean > getGoodsListBos() {
        return goods == null ? new ArrayList<>() : goods;
    }

    public void setGoodsListBos(List<SearchGoodBean > goodsListBos) {
        this.goods = goodsListBos;
    }

    public List<ArticleVideoBean> getFound() {
        return found == null ? new ArrayList<>() : found;
    }

    public void setFound(List<ArticleVideoBean> found) {
        this.found = found;
    }

}
