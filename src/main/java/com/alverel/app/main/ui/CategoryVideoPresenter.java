/*
 * Loads the first page of articles for one category and passes them to the attached
 * CategoryVideoView. loadCategoryVideos puts the category id and fixed paging values in a
 * parameter map and runs the request on the io scheduler. The reply is handled on the main thread:
 * a zero result code leads to showCategoryVideos and any other code to a toast.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryVideoPresenter extends BasePresenter<CategoryVideoView> {

    private Context context;

    public CategoryVideoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Skips the request entirely when no view is attached.
     */
    public void loadCategoryVideos(String categoryId) {
        if (getView() == null) {
            return;
        }

        // Paging is fixed at page 1 with 10 items, so at most the first ten articles of a category
        // are requested here.
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("pageNum", "1");
        params.put("pageSize", "10");

        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .getArticlesByCategory(params)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures toast the exception message, and nothing is
                        // sent to the view.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The untyped reply is cast to the article list result before handling.
                        handleCategoryVideos((ZMObjectResult<ArrayList<ArticleVideoBean>>)o);
                    }

                    public void handleCategoryVideos(ZMObjectResult<ArrayList<ArticleVideoBean>> result)
                    {
                        // Code 0 means success; any other code toasts the server message.
                        if (result.getCode() == 0)
                        {
                            // The view is rechecked because the first check happened before the
                            // request went out.
                            if (getView() != null) {
                                getView().showCategoryVideos(result.getData());
                            }
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }
}
