/*
 * Receives the full ordered section list once the home chain finishes.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.MultipleBean;

import java.util.List;

public interface HomeView extends BaseView {
    void showItems(List<MultipleBean> items);
}
