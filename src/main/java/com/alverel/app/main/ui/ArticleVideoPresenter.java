/*
 * Fetches a list of recommended articles over HTTP and hands it to the attached ArticleVideoView.
 * onPageReset sends the request on the RxJava io scheduler and receives the reply on the Android
 * main thread. There handleArticleVideos checks the result code before it calls showArticleVideos.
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

public class ArticleVideoPresenter extends BasePresenter<ArticleVideoView> {

    private Context context;

    public ArticleVideoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Does nothing when no view is attached, so no request is sent.
     */
    public void onPageReset() {
        if (getView() == null) {
            return;
        }

        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .getRecommendedArticles()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only non-null error messages are shown, so a failure that carries no
                        // message ends silently.
                        if (e.getMessage() != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the reply is cast to the typed
                        // result here before it is handled.
                        handleArticleVideos((ZMObjectResult<ArrayList<ArticleVideoBean>>)o);
                    }

                    public void handleArticleVideos(ZMObjectResult<ArrayList<ArticleVideoBean>> result)
                    {
                        // A code of 0 is the success case; any other code shows the server's
                        // message instead of data.
                        if (result.getCode() == 0)
                        {
                            // The view is looked up again because the earlier check ran before the
                            // request was sent.
                            if (getView() != null) {
                                getView().showArticleVideos(result.getData());
                            }
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }
                });
    }
}
