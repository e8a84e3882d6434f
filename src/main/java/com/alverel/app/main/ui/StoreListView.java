/*
 * View contract for receiving an ArrayList of stores, with loading calls from BaseView2.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.StoreInfoBean;

import java.util.ArrayList;

public interface StoreListView extends BaseView2 {
    void showStores(ArrayList<StoreInfoBean> data);
}
