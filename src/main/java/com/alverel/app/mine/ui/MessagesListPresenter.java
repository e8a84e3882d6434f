package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The list screen shows the messages its caller passes in; it loads nothing itself.
 */
public class MessagesListPresenter extends BasePresenter<MessagesListView> {

    public MessagesListPresenter(Context context) {
        super(context);
    }
}
