package com.alverel.app.mall.ui.product;

/**
 * The comment list shows what it is given; nothing comes back from its presenter.
 */
public interface ProductCommentListView {
}
