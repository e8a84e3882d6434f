package com.alverel.app.news.bean;

import com.alverel.app.framework.bean.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the news list (articlelist) and the number of articles in all pages (total).
 */
public class ArticleBean {

    private List<ArticleListBean> articlelist;
    private int total;

    /** Never null: an empty list when the page has none. */
    public List<ArticleListBean> getArticlelist() {
        if (articlelist == null) {
            articlelist = new ArrayList<>();
        }
        return articlelist;
    }

    public int getTotal() {
        return total;
    }
}
