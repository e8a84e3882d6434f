/*
 * View contract that adds nothing to what BaseView declares.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface ServiceDetailView extends BaseView {
}
