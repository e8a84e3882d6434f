/*
 * Loads the address list through ApiCall.ali and hands it to RecipientsAddressListView, returning
 * early if the view is gone by the time the answer comes.
 */
package com.alverel.app.mall.ui.orderaddress;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiResultRecipientsAddressBean;

public class RecipientsAddressListPresenter extends BasePresenter<RecipientsAddressListView> {

    public RecipientsAddressListPresenter(Context context) {
        super(context);
    }

    /** The member's addresses, the default first; an empty list shows the "add" view. */
    public void loadAddresses() {
        ApiCall.ali(MallApi.get().listAddresses(MallApi.member()),
                new ApiCall.Answer<AliListResult<TRTJKApiResultRecipientsAddressBean>>() {
                    @Override
                    public void onResult(AliListResult<TRTJKApiResultRecipientsAddressBean> result) {
                        if (getView() == null) return;
                        // showAddresses runs even for an empty list, and showEmpty follows, so the
                        // view gets both calls in that order.
                        getView().showAddresses(result.getData());
                        if (result.getData().isEmpty()) getView().showEmpty();
                    }
                });
    }
}
