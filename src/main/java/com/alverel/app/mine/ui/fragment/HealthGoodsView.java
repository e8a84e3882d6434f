/*
 * Shows the favourite goods bean or the empty state, and removes a cancelled item by its position.
 */
package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.mine.model.HealthGoodsBean;

public interface HealthGoodsView extends BaseView {

    void showGoods(HealthGoodsBean healthGoodsBean);

    void showEmpty();

    void removeGoods(int position);
}
