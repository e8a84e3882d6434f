/*
 * Marker view interface for ListPresenter that adds nothing to BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface ListView2 extends BaseView2 {
}
