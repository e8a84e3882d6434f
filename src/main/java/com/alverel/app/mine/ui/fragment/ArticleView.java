/*
 * Receives the favourite articles, null when loading failed or returned nothing, and the position
 * of a cancelled favourite to drop.
 */
package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.framework.bean.ArticleListBean;

import java.util.List;

public interface ArticleView extends BaseView {

    void showArticles(List<ArticleListBean> articles);

    void showEmpty();

    /** The favourite at this position was cancelled. */
    void removeArticle(int position);
}
