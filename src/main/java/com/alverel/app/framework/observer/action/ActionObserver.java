package com.alverel.app.framework.observer.action;

import android.content.Intent;

/**
 * Receives the back key and activity results that an {@link ActionObservable} passes on.
 */
public interface ActionObserver {

    void onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
