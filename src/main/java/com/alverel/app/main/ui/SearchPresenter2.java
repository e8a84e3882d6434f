/*
 * Runs a text search through MainApiService and shows the resulting SearchResultBean on a
 * SearchView2. search shows loading and sends the query as the content parameter. On the main
 * thread it passes the data to the view for code 0, or toasts the server message otherwise, and
 * then hides loading.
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

public class SearchPresenter2 extends BasePresenter<SearchView2> {
    private Context context;

    public SearchPresenter2(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Nothing is sent when no view is attached; otherwise the query goes out unchanged as the
     * single content parameter.
     */
    public void search(String query) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        // content is the only request parameter, so paging or filters are not part of this search.
        params.put("content", query);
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
                        getView().hideLoading();
                        // When the exception has no message its toString is toasted instead, so
                        // the toast always has some text.
                        ToastUtils.showToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<SearchResultBean>) result);
                    }

                    public void handleResult(ZMObjectResult<SearchResultBean> result) {
                        if (result.getCode() == 0) {
                            // The data is passed to showSearchResult as received, without a null
                            // check here.
                            getView().showSearchResult(result.getData());
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        // hideLoading follows both branches, so the indicator clears on success
                        // and on a server error code alike.
                        getView().hideLoading();
                    }
                });
    }
}
