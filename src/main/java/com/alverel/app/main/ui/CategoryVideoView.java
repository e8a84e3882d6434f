/*
 * Receives the category article list once the request returns a zero result code.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;

public interface CategoryVideoView extends BaseView2 {
    void showCategoryVideos(ArrayList<ArticleVideoBean> videos);
}
