package com.alverel.app.mall.ui.product;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Presenter of the comment list, which loads nothing.
 */
public class ProductCommentListPresenter extends BasePresenter<ProductCommentListView> {

    public ProductCommentListPresenter(Context context) {
        super(context);
    }
}
