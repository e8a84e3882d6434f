/*
 * View contract that declares no methods beyond those of BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface EmptyListView extends BaseView2 {
}
