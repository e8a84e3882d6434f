/*
 * View contract for the find screen: it receives one banner object and a list of categories to
 * display.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.FindBannerBean;
import com.alverel.app.main.bean.FindCategoryBean;

import java.util.ArrayList;

public interface FindView extends BaseView2 {

    void showBanner(FindBannerBean findCategoryBean);


    void showCategories(ArrayList<FindCategoryBean> findCategoryBeans);
}
