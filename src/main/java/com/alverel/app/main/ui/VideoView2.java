/*
 * View contract that receives a list of article video items for display.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;

public interface VideoView2 extends BaseView2 {

    void showVideos(ArrayList<ArticleVideoBean> aVideolist);
}
