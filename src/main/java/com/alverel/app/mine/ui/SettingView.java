package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface SettingView extends BaseView {

    void onLogoutSuccess();

    /** The cache size as text, e.g. "(1.5MB)". */
    void showCacheSize(String size);

    void onClearCacheSuccess();
}
