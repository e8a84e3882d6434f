/*
 * View contract with no methods beyond those of BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface StoreDetailView extends BaseView {
}
