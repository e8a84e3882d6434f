package com.alverel.app.mall.ui.order;

/**
 * The buyer's note is returned as the screen's result; nothing comes back from its presenter.
 */
public interface BuyerNotesView {
}
