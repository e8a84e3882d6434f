/*
 * Keeps the nickname the editor was started with, read from the "personal_nick" extra in onCreate,
 * and returns it through getNickname.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alverel.app.framework.base.presenter.BasePresenter;

/**
 * Holds the nickname the editor was opened with (extra "personal_nick").
 */
public class NickModifyPresenter extends BasePresenter<Object> {

    private String nickname;

    public NickModifyPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle extras, @Nullable Bundle savedState) {
        // No extras or no such key leave it null, so callers of getNickname must handle null.
        nickname = extras == null ? null : extras.getString("personal_nick");
    }

    public String getNickname() {
        return nickname;
    }
}
