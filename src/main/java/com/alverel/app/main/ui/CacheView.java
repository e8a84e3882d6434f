/*
 * View callbacks through which SettingPresenter reports cache size and completed clearing.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface CacheView extends BaseView2 {
    void showCacheSize(String size);

    void onCacheCleared();
}
