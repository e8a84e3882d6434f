/*
 * Collects a goods list query. Every filter starts null and is set only by the caller, while
 * paging has defaults.
 */
package com.alverel.app.mall.ui.mall.model;

/**
 * Filter and order of the goods list, with the page asked for (pageNo from 1).
 */
public class GoodsListFilterParam {
    private String brandId;
    private String categoryId;
    private String tagId;
    private String keywords;
    private String goodsOrderType;
    private String goodsOrderRule;
    /**
     * The defaults ask for page 1 of 10 goods. Only pageNo has a setter, so the page size stays
     * 10.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setGoodsOrderType(String goodsOrderType) {
        this.goodsOrderType = goodsOrderType;
    }

    public void setGoodsOrderRule(String goodsOrderRule) {
        this.goodsOrderRule = goodsOrderRule;
    }

    public int getPageNo() {
        return pageNo;
    }

    /**
     * Paging further means raising pageNo; for example, setPageNo(2) asks for goods 11 to 20.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
