package com.alverel.app.exclusive.ui;

import android.content.Context;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The physiotherapy centre screen has nothing to load.
 */
public class PhysiotherapyCenterPresenter extends BasePresenter<Object> {

    public PhysiotherapyCenterPresenter(Context context) {
        super(context);
    }
}
