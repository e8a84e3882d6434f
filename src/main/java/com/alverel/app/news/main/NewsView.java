package com.alverel.app.news.main;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.news.bean.ArticleBean;
import com.alverel.app.news.bean.RecommendBean;

/**
 * What NewsPresenter tells the news list and the article screen; each shows the part it has (the
 * rest does nothing).
 */
public interface NewsView extends BaseView {

    default void showMessage(String message) {
    }

    default void showToast(String message) {
    }

    default void showRecommend(RecommendBean recommend) {
    }

    /** A page (pageIndex from 1) of the list. */
    default void showArticles(ArticleBean articles, int pageIndex) {
    }

    /** No more pages. */
    default void showLoadEnd() {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    /** The article opened (articlelist holds it) and its reads. */
    default void showArticle(ArticleBean article, int totalRead) {
    }

    default void setCollected(boolean isCollect) {
    }

    @Override
    default void showLoading() {
    }

    @Override
    default void hideLoading() {
    }
}
