/*
 * Marker view interface for DetailPresenter that adds nothing to BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface DetailView extends BaseView2 {
}
