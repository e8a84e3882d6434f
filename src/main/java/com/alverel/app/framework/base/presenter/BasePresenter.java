package com.alverel.app.framework.base.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Presenter of one screen. The screen attaches itself as the view right after it creates the
 * presenter and detaches it when it is destroyed, so getView() is null before and after; a result
 * that arrives late checks for that. The view is held weakly.
 */
public class BasePresenter<V> implements IPresenter, MvpPresenter,
        com.alverel.app.framework.base.mvp.MvpPresenter {

    /** The presenter's class name, a log tag. */
    protected final String className = getClass().getSimpleName();

    private WeakReference<V> viewRef;

    public BasePresenter(Context context) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(Object view) {
        viewRef = new WeakReference<>((V) view);
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, @Nullable Bundle persistentState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
