/*
 * Runs a keyword search and shows the result on the attached SearchView, with the loading
 * indicator shown around the request. search shows loading, then sends the keyword as the content
 * parameter on the io scheduler. The reply is handled on the main thread. Every outcome hides the
 * loading again: the error path does so directly, and the result handler does so after it either
 * shows the result or toasts the server message.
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

public class SearchPresenter extends BasePresenter<SearchView> {
    private Context context;

    public SearchPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public void search(String keyword) {
        if (getView() == null) {
            return;
        }

        // Loading is shown before the request, so each path below calls hideLoading to end it.
        getView().showLoading();

        Map<String, String> params = new HashMap<>();
        // The keyword is sent unchanged under the key content, with no trimming or empty check.
        params.put("content", keyword);

        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .search(params)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                        
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading first so the indicator ends even when the request fails.
                        getView().hideLoading();
                        // String.valueOf turns a null message into the text "null" rather than
                        // passing null to the toast.
                        ToastUtils.show(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped reply is cast to the search result.
                        handleSearchResult((ZMObjectResult<SearchResultBean>)o);
                    }

                    public void handleSearchResult(ZMObjectResult<SearchResultBean> result)
                    {
                        // Code 0 shows the result; any other code toasts the server message.
                        if (result.getCode() == 0)
                        {
                            getView().showSearchResult(result.getData());
                        }  else {
                            ToastUtils.show(result.getMessage());
                        }

                        // Placed after the branch so loading ends whether the code was 0 or not.
                        getView().hideLoading();
                    }
                });
    }
}
