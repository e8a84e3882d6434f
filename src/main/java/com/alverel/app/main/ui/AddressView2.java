/*
 * View contract that declares nothing beyond what BaseView already requires.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface AddressView2 extends BaseView {
}
