package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The good-indication page shows what it is given; nothing to load.
 */
public class IndicationPresenter extends BasePresenter<Object> {

    public IndicationPresenter(Context context) {
        super(context);
    }
}
