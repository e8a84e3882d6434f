/*
 * Fills the goods list screen with recommended goods. It delegates the loading to a GoodsPresenter
 * from MainFactory and forwards the callback results to the view.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.helper.GoodsPresenter;
import com.alverel.app.main.helper.MainFactory;

import java.util.List;

@SuppressWarnings("unchecked")
public class GoodsListPresenter extends BasePresenter<GoodsListView> {
    public GoodsListPresenter(Context context) {
        super(context);
    }

    public void onPageReset() {
        if (getView() == null) {
            return;
        }

        // A new GoodsPresenter is created on every reset. Its onSuccess checks again that a view
        // is attached before showing the goods, while onError only shows the message as a toast.
        GoodsPresenter goodsPresenter = MainFactory.getInstance().createGoodsPresenter(new GoodsPresenter.GoodsCallback() {
            @Override
            public void onSuccess(List<GoodsInfoBean> goodsInfoBeanList) {
                if (getView() == null) {
                    return;
                }
                getView().showGoods(goodsInfoBeanList);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }
        });
        goodsPresenter.loadRecommendGoods();
    }
}
