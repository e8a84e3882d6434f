/*
 * Empty view contract for the main screen, built on BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;

public interface MainView extends BaseView2 {

}
