package com.alverel.app.mine.ui;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * The invite page has nothing to load: inviting is not offered yet.
 */
public class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> {

    public InviteFriendsPresenter(Context context) {
        super(context);
    }
}
