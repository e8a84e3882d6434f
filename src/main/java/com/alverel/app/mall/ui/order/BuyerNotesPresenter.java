package com.alverel.app.mall.ui.order;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Presenter of the buyer's note, which loads nothing.
 */
public class BuyerNotesPresenter extends BasePresenter<BuyerNotesView> {

    public BuyerNotesPresenter(Context context) {
        super(context);
    }
}
