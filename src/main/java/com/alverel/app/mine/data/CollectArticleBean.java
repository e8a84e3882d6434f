/*
 * Holds one page of collected articles with its paging counts; total and pages are ints, while the
 * first and last navigation page numbers are kept as text and read back as empty strings when
 * absent.
 */
package com.alverel.app.mine.data;

import com.alverel.app.framework.bean.ArticleListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的文章列表 返回包体封装
 */

public class CollectArticleBean implements Serializable {

    /**
     * total : 3
     * pages : 1
     * firstPage : 1
     * prePage : 0
     * navigatepageNums : [1]
     * navigateFirstPage : 1
     * navigateLastPage : 1
     * lastPage : 1
     * nextPage : 0
     */

    private int total;
    private int pages;
    private List<ArticleListBean> list;
    private String navigateFirstPage;
    private String navigateLastPage;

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

    public List<ArticleListBean> getList() {
        // When no list was set this builds a new empty ArrayList on every call, so items added to
        // the returned list are not kept in the bean; call setList to store one.
        return list == null ? new ArrayList<ArticleListBean>() : list;
    }

    public void setList(List<ArticleListBean> list) {
        this.list = list;
    }

    public String getNavigateFirstPage() {
        return navigateFirstPage == null ? "" : navigateFirstPage;
    }

    public void setNavigateFirstPage(String navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public String getNavigateLastPage() {
        return navigateLastPage == null ? "" : navigateLastPage;
    }

    public void setNavigateLastPage(String navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }
}
