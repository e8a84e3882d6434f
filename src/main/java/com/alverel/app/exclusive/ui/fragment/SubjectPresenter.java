package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The good-subject page shows what it is given; nothing to load.
 */
public class SubjectPresenter extends BasePresenter<Object> {

    public SubjectPresenter(Context context) {
        super(context);
    }
}
