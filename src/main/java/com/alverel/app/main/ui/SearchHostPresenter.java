/*
 * Presenter bound to SearchHostView; the constructor only hands the Context to BasePresenter.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

public class SearchHostPresenter extends BasePresenter<SearchHostView> {

    public SearchHostPresenter(Context context) {
        super(context);
    }
}
