/*
 * ServiceStorePresenter callbacks for a store's services and for stores, plus inherited loading
 * calls.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.ServiceListBean;
import com.alverel.app.main.bean.StoreInfoBean;

import java.util.ArrayList;

public interface ServiceStoreView extends BaseView2 {
    void showServices(ArrayList<ServiceListBean> data);

    void showStores(ArrayList<StoreInfoBean> data);
}
