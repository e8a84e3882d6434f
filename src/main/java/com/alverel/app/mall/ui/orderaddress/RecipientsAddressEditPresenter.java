/*
 * Sends address calls through MallApi, with MallApi.member() as the first argument, and reports
 * back to RecipientsAddressEditView. Add and update share one kind of answer built by saved().
 * Every answer first checks getView(), so nothing runs against a view that has been detached. The
 * area list goes through ApiCall.call and is shown only when ApiCall.ok accepts the result, while
 * the save and delete calls go through ApiCall.ali.
 */
package com.alverel.app.mall.ui.orderaddress;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.ui.orderaddress.bean.MallAPIResultProvinceBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiAddNewRecipientRequestBean;
import com.alverel.app.mall.ui.orderaddress.bean.TRTJKApiUpdateRecipientRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adds, changes and deletes an address; a refused change shows the server's message.
 */
public class RecipientsAddressEditPresenter extends BasePresenter<RecipientsAddressEditView> {

    public RecipientsAddressEditPresenter(Context context) {
        super(context);
    }

    public void loadProvinces() {
        ApiCall.call(MallApi.get().listAreas(MallApi.member()),
                new ApiCall.Answer<AliListResult<MallAPIResultProvinceBean>>() {
                    @Override
                    public void onResult(AliListResult<MallAPIResultProvinceBean> result) {
                        if (getView() != null && ApiCall.ok(result)) {
                            // The data is copied into a new ArrayList, the list type the view's
                            // contract names.
                            getView().showProvinces(new ArrayList<>(result.getData()));
                        }
                    }
                });
    }

    public void addAddress(TRTJKApiAddNewRecipientRequestBean request) {
        // Add and update differ only in request type and endpoint; both end in onSaveSuccess.
        ApiCall.ali(MallApi.get().addAddress(MallApi.member(), request), saved());
    }

    public void updateAddress(TRTJKApiUpdateRecipientRequestBean request) {
        ApiCall.ali(MallApi.get().updateAddress(MallApi.member(), request), saved());
    }

    public void deleteAddress(int addressId) {
        // The delete body is a one-key map, e.g. {"id": 12}, with the id sent as a number.
        Map<String, Object> body = new HashMap<>();
        body.put("id", addressId);
        ApiCall.ali(MallApi.get().deleteAddress(MallApi.member(), body),
                new ApiCall.Answer<AliObjectResult<Object>>() {
                    @Override
                    public void onResult(AliObjectResult<Object> result) {
                        if (getView() == null) return;
                        getView().onDeleteSuccess();
                    }
                });
    }

    /**
     * A new answer is made for each call; it looks up the view when the result arrives, not when
     * the request is sent.
     */
    private ApiCall.Answer<AliObjectResult<Object>> saved() {
        return new ApiCall.Answer<AliObjectResult<Object>>() {
            @Override
            public void onResult(AliObjectResult<Object> result) {
                if (getView() == null) return;
                getView().onSaveSuccess();
            }
        };
    }
}
