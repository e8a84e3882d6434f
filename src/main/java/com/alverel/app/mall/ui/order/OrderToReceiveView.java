/*
 * Interface for the to-receive tab that adds nothing beyond TabView's methods.
 */
package com.alverel.app.mall.ui.order;

public interface OrderToReceiveView extends OrderTabPresenter.TabView {
}
