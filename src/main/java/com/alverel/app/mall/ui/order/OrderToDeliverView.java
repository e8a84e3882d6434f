/*
 * Interface for the to-deliver tab that adds nothing beyond TabView's methods.
 */
package com.alverel.app.mall.ui.order;

public interface OrderToDeliverView extends OrderTabPresenter.TabView {
}
