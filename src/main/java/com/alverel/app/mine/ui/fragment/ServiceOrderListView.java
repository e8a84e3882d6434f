/*
 * Lets the presenter drop one listed order by its position or ask for a full reload.
 */
package com.alverel.app.mine.ui.fragment;

import com.alverel.app.framework.base.view.BaseView;

public interface ServiceOrderListView extends BaseView, ServiceOrders.OrdersView {

    void removeOrder(int position);

    void refresh();
}
