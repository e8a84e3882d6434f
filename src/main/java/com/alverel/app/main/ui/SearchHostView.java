/*
 * View contract for SearchHostPresenter that declares no methods of its own.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface SearchHostView extends BaseView {
}
