/*
 * View contract with no members beyond those inherited from BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface CouponView2 extends BaseView {
}
