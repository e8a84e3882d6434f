/*
 * Serializable holder of one page of a goods list: total and page counts, first and last
 * navigation values as strings, and the GoodsInfo items.
 */
package com.alverel.app.mall.ui.mall.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsListFilterInfo implements Serializable {
    /**
     * total and pages default to 0 until set.
     */
    private int total;
    private int pages;
    private String navigateFirstPage;
    private String navigateLastPage;
    private List<GoodsInfo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Both navigation getters return an empty string when the field is null.
     */
    public String getNavigateFirstPage() {
        return navigateFirstPage==null?"":navigateFirstPage;
    }

    public void setNavigateFirstPage(String navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public String getNavigateLastPage() {
        return navigateLastPage==null?"":navigateLastPage;
    }

    public void setNavigateLastPage(String navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    /**
     * Returns a fresh empty list when none is set, so adding to that result stores nothing here; a
     * list that was set is returned itself, so changes to it show up in this object.
     */
    public List<GoodsInfo> getList() {
        return list==null?new ArrayList<>():list;
    }

    public void setList(List<GoodsInfo> list) {
        this.list = list;
    }
}
