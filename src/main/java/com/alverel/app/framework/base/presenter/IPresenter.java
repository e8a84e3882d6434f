package com.alverel.app.framework.base.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * What the MVP screens (AbsMvpActivity, AbsMvpFragment) do with their presenter: attach
 * themselves as its view, pass on creation, state saving and results, and detach when they are
 * destroyed.
 */
public interface IPresenter {

    void attachView(Object view);

    void detachView();

    void onCreate(Bundle savedInstanceState, @Nullable Bundle persistentState);

    void onSaveInstanceState(Bundle outState);

    /** The answer of a screen that the view started for a result. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
