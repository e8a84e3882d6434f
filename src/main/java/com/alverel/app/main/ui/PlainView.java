/*
 * View contract declaring nothing beyond BaseView.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;

public interface PlainView extends BaseView {

}
