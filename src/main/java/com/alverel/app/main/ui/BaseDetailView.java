/*
 * Empty view contract that declares no methods beyond those inherited from BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface BaseDetailView extends BaseView2 {
}
