package com.alverel.app.mall.ui.orderaddress;

import com.alverel.app.mall.ui.orderaddress.bean.MallAPIResultProvinceBean;

import java.util.List;

public interface RecipientsAddressEditView {

    /** The areas as a tree of provinces (an ArrayList). */
    void showProvinces(List<MallAPIResultProvinceBean> beans);

    void onSaveSuccess();

    void onDeleteSuccess();
}
