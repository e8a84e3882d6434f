/*
 * Callbacks that AddressEditPresenter uses to hand city data and the outcomes of address requests
 * to the edit screen.
 */
package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView;
import com.alverel.app.main.bean.JsonCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter calls the on* methods on the main thread, and only when the server replies with
 * code 0.
 */
public interface AddressEditView extends BaseView {
    /**
     * 刷新城市数据
     */
    void showCityData(List<JsonCityBean> cities, ArrayList<ArrayList<String>> cityNames, ArrayList<ArrayList<ArrayList<String>>> areaNames);

    /**
     * 在收货地址添加之后
     */
    void onAddressAdded();

    /**
     * 在收货地址更新之后
     */
    void onAddressUpdated();

    /**
     * 在收货地址删除之后
     */
    void onAddressDeleted();

    /**
     * 在收货地址设为默认之后
     */
    void onDefaultAddressSet();

    /**
     * 在收货地址清除默认之后
     */
    void onDefaultAddressCleared();
}
