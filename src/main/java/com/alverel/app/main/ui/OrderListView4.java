/*
 * Empty view contract extending BaseView, used as OrderListPresenter3's view type.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface OrderListView4 extends BaseView {
}
