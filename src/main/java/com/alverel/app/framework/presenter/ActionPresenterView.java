package com.alverel.app.framework.presenter;

import com.alverel.app.framework.observer.action.ActionObservable;
import com.alverel.app.framework.observer.action.ActionObserver;
import com.alverel.app.framework.observer.lifecycle.ILifecycleObserver;

/**
 * 既可添加生命周期观察者，又可添加事件观察者的 view
 */
public interface ActionPresenterView<T extends ILifecycleObserver & ActionObserver> extends ActionObservable<T>, PresenterView<T> {
}
