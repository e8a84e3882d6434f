/*
 * Callbacks for the address list: showAddresses comes first, and showEmpty follows only when the
 * list is empty.
 */
package com.alverel.app.mall.ui.orderaddress;

import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;

import java.util.List;

public interface RecipientsAddressListView {

    void showAddresses(List<TRTJKApiResultRecipientsAddressBean> beans);

    void showEmpty();
}
