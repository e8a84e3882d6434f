package com.alverel.app.mall.api;

import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.ToastUtils;

import rx.Subscriber;

/**
 * Answer of one mall call: onResult with the reply; a failed call (no answer, unreadable answer)
 * shows a toast and goes to onFailed.
 */
public abstract class MallSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("MallApi", e.toString());
        ToastUtils.show("网络异常，请稍后重试");
        onFailed();
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T result);

    /** After a failed call; nothing by default. */
    public void onFailed() {
    }
}
