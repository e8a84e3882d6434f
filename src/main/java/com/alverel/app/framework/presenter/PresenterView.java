package com.alverel.app.framework.presenter;

import android.content.Context;

import com.alverel.app.framework.observer.lifecycle.ILifecycleObserver;
import com.alverel.app.framework.observer.lifecycle.LifecycleObservable;

/**
 * 标记一下
 * 这是一个 Presenter 所对应的 View
 */
public interface PresenterView<T extends ILifecycleObserver> extends LifecycleObservable<T> {

    /**
     * 获取视图所在的上下文
     */
    Context getContext();
}
