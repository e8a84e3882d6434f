/*
 * Callback the article presenter uses to hand a successful article list to the screen.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;

public interface ArticleVideoView extends BaseView2 {
    void showArticleVideos(ArrayList<ArticleVideoBean> list);
}
