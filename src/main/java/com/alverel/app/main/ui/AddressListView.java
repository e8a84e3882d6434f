package com.alverel.app.main.ui;

import com.alverel.app.framework.base.view.BaseView2;
import com.alverel.app.main.bean.RecipientsAddressBean;

import java.util.List;

/**
 * 收货地址列表 Presenter 视图
 */
public interface AddressListView extends BaseView2 {
    /**
     * 展示收货地址列表
     */
    void showAddressList(List<RecipientsAddressBean> recipientsAddressList);

    /**
     * 展示对应空列表
     */
    void showEmptyAddressList();
}
