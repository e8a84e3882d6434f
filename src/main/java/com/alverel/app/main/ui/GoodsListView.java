/*
 * View contract through which GoodsListPresenter hands the recommended goods to the screen.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.GoodsInfoBean;

import java.util.List;

public interface GoodsListView extends BaseView {
    /**
     * 展示商品信息
     */
    void showGoods(List<GoodsInfoBean> goodsInfoBeanList);
}
