/*
 * View contract that adds no methods to BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface CheckoutView2 extends BaseView {
}
