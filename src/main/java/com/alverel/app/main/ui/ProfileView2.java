package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

/**
 * Contract for the profile screen; declares nothing beyond BaseView.
 */
public interface ProfileView2 extends BaseView {
}
