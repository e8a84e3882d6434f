package com.alverel.app.mall.ui.orderaddress;

import android.content.Context;

import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mall.api.MallApi;
import com.alverel.app.mall.api.MallSubscriber;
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
        MallApi.Client.call(MallApi.Client.get().listAreas(MallApi.Client.member()),
                new MallSubscriber<AliListResult<MallAPIResultProvinceBean>>() {
                    @Override
                    public void onResult(AliListResult<MallAPIResultProvinceBean> result) {
                        if (getView() != null && MallApi.Client.ok(result)) {
                            getView().showProvinces(new ArrayList<>(result.getData()));
                        }
                    }
                });
    }

    public void addAddress(TRTJKApiAddNewRecipientRequestBean request) {
        MallApi.Client.call(MallApi.Client.get().addAddress(MallApi.Client.member(), request), saved());
    }

    public void updateAddress(TRTJKApiUpdateRecipientRequestBean request) {
        MallApi.Client.call(MallApi.Client.get().updateAddress(MallApi.Client.member(), request), saved());
    }

    public void deleteAddress(int addressId) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", addressId);
        MallApi.Client.call(MallApi.Client.get().deleteAddress(MallApi.Client.member(), body),
                new MallSubscriber<AliObjectResult<Object>>() {
                    @Override
                    public void onResult(AliObjectResult<Object> result) {
                        if (getView() == null) return;
                        if (MallApi.Client.ok(result)) {
                            getView().onDeleteSuccess();
                        } else {
                            ToastUtils.show(result.getRspInf());
                        }
                    }
                });
    }

    private MallSubscriber<AliObjectResult<Object>> saved() {
        return new MallSubscriber<AliObjectResult<Object>>() {
            @Override
            public void onResult(AliObjectResult<Object> result) {
                if (getView() == null) return;
                if (MallApi.Client.ok(result)) {
                    getView().onSaveSuccess();
                } else {
                    ToastUtils.show(result.getRspInf());
                }
            }
        };
    }
}
