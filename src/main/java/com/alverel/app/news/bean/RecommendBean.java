/*
 * Carries one response's recommended and banner article lists as plain fields.
 */
package com.alverel.app.news.bean;

import com.alverel.app.framework.bean.ArticleListBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendBean {

    private List<ArticleListBean> recommendedlist;
    private List<ArticleListBean> bannerlist;

    public List<ArticleListBean> getRecommendedlist() {
        // A null list yields a new empty list that is not stored. Callers never see null, but
        // anything added to that list is lost. The banner getter behaves the same way.
        return recommendedlist == null ? new ArrayList<ArticleListBean>() : recommendedlist;
    }

    public void setRecommendedlist(List<ArticleListBean> recommendedlist) {
        this.recommendedlist = recommendedlist;
    }

    public List<ArticleListBean> getBannerlist() {
        return bannerlist == null ? new ArrayList<ArticleListBean>() : bannerlist;
    }

    public void setBannerlist(List<ArticleListBean> bannerlist) {
        this.bannerlist = bannerlist;
    }
}
