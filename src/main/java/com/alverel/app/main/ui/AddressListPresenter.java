/*
 * Loads the current member's recipient addresses for the list screen. onPageReset sends the member
 * id to listAddresses on Rx's io scheduler and handles the reply on the main thread, choosing
 * between showAddressList and showEmptyAddressList. Failures become toasts, and the loading
 * indicator is hidden afterwards.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.bean.RecipientsAddressBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressWarnings("unchecked")
public class AddressListPresenter extends BasePresenter<AddressListView> {
    public AddressListPresenter(Context context) {
        super(context);
    }

    /**
     * Does nothing when no view is attached. The member id goes into a string map under the key
     * memberId, which is passed to listAddresses as its parameter map.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }

        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        params.put("memberId", UserUtils.getMemberId(1));

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL).listAddresses(params).
                observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<ArrayList<RecipientsAddressBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A throwable with no message shows no toast. The view is checked before
                        // hideLoading because the error can arrive after the view is gone.
                        if (e.getMessage() != null) {
                            ToastUtils.showToast(e.getMessage());
                        }
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<ArrayList<RecipientsAddressBean>> result) {
                        handleResult(result);
                    }

                    public void handleResult(ZMObjectResult<ArrayList<RecipientsAddressBean>> result) {
                        if (result.getCode() == 0) {
                            // On code 0, an empty data list shows the empty state, as for a member
                            // with no saved addresses; one or more addresses go to
                            // showAddressList.
                            if (result.getData().size() == 0) {
                                getView().showEmptyAddressList();
                            } else {
                                getView().showAddressList(result.getData());
                            }
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }
}
