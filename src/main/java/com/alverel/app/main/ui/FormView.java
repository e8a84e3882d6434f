/*
 * Marker view for FormPresenter that extends BaseView, not BaseView2, and adds nothing.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface FormView extends BaseView {
}
