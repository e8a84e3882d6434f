/*
 * Loads the member's favourite articles for the view and removes one favourite at a time; both
 * requests identify the member by the signed-in user's info.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.ApiCall;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineApi;
import com.alverel.app.mine.data.CollectArticleBean;

/**
 * The signed-in member's favourite articles.
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {

    public ArticlePresenter(Context context) {
        super(context);
    }

    public void loadArticles() {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().listCollectedArticles(MineApi.params("memberId", UserUtils.getUserInfo(1))), new ApiCall.Answer<CollectArticleBean>() {
                    @Override
                    public void onResult(CollectArticleBean bean) {
                        if (getView() == null) return;
                        // A null answer and a failure both reach the view as a null list, which
                        // leaves the empty case to the view.
                        getView().showArticles(bean == null ? null : bean.getList());
                    }

                    @Override
                    public void onFailure(String message) {
                        if (getView() == null) return;
                        getView().showArticles(null);
                    }
                });
    }

    /**
     * position is the list position the caller showed; it is captured and handed back unchanged
     * when the server confirms.
     */
    public void cancelCollect(String cmsId, final int position) {
        if (getView() == null) return;
        ApiCall.zm(MineApi.api().cancelArticleCollect(MineApi.params("memberId", UserUtils.getUserInfo(1),
                "cmsId", cmsId)), new ApiCall.Answer<String>() {
            @Override
            public void onResult(String s) {
                if (getView() == null) return;
                // The view removes by position, so its list must not have shifted since the call
                // was made.
                getView().removeArticle(position);
            }
        });
    }
}
