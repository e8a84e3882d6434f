/*
 * Callbacks for the add-invoice page: a failed load and a saved title.
 */
package com.alverel.app.mine.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface AddInvoiceView extends BaseView {

    void onLoadError();

    void onSaveSuccess();
}
