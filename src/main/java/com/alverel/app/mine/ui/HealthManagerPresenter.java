package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The health manager page shows only its title.
 */
public class HealthManagerPresenter extends BasePresenter<HealthManagerView> {

    public HealthManagerPresenter(Context context) {
        super(context);
    }
}
