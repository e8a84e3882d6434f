/*
 * Address view contract that adds nothing to BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface AddressView extends BaseView {
}
