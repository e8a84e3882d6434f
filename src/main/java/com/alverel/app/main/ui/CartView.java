/*
 * View contract for the cart screen, adding nothing to BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface CartView extends BaseView2 {
}
