/*
 * Runs a text search through MainApiService for a SearchResultView. search shows loading and puts
 * the query under content. Then on the main thread it either hands the SearchResultBean to
 * showSearchResult for code 0 or toasts the server message, and then hides loading.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.SearchResultBean;

import java.util.HashMap;
import java.util.Map;

public class SearchResultPresenter extends BasePresenter<SearchResultView> {
    private Context context;

    public SearchResultPresenter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Returns without a request when no view is attached; the query is sent as the only parameter.
     */
    public void search(String query) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("content", query);
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .search(params)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request hides loading and toasts the exception message.
                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<SearchResultBean>) result);
                    }

                    public void handleResult(ZMObjectResult<SearchResultBean> result) {
                        if (result.getCode() == 0) {
                            // The data is passed on as received; the view decides how to show an
                            // empty result.
                            getView().showSearchResult(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        // Loading is hidden after either branch, so a non-zero code still clears
                        // the indicator.
                        getView().hideLoading();
                    }
                });
    }
}
