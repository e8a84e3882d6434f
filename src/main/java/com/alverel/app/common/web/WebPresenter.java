package com.alverel.app.common.web;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.view.BaseView;

/**
 * Presenter of CommonWebActivity; the page itself is driven by AgentWeb, so it holds no calls yet.
 */
public class WebPresenter extends BasePresenter<BaseView> {

    public WebPresenter(Context context) {
        super(context);
    }
}
