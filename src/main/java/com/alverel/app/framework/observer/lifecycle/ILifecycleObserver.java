/*
 * Six callbacks following the component lifecycle, from creation through destruction.
 */
package com.alverel.app.framework.observer.lifecycle;

public interface ILifecycleObserver {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
