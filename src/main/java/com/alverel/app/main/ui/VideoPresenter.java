/*
 * Loads the videos of one article category and hands them to a VideoView2. The request goes
 * through a MainApiService from HttpClient on an io scheduler. The result is observed on the main
 * thread and passed to the view only if one is still attached.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.api.MainApiService;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class VideoPresenter extends BasePresenter<VideoView2> {
    private Context context;

    public VideoPresenter(Context context) {
        super(context);
        this.context = context;
    }

    //获取视频分类数据的代码
    public void loadVideos(String categoryId) {

        // No request is made when no view is attached at call time.
        if (getView() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        // Always asks for the first page of ten items, so a category with 25 articles yields only
        // its first 10 here.
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        HttpClient.createService(MainApiService.class, ApiConfig.BASE_URL).getArticlesByCategory(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<ArrayList<ArticleVideoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport failure shows the throwable's message as a toast, and the view
                    // is not told.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onNext(ZMObjectResult<ArrayList<ArticleVideoBean>> data) {
                        handleResult(data);
                    }

                    // Code 0 passes the list to the view if it is still attached, since it may
                    // have gone while the request ran; other codes show the server message as a
                    // toast.
                    public void handleResult(ZMObjectResult<ArrayList<ArticleVideoBean>> data) {
                        if (data.getCode() == 0) {
                            if (getView() != null) {
                                getView().showVideos(data.getData());
                            }
                        } else {
                            ToastUtils.show(data.getMessage());
                        }
                    }

                });

    }
}
