package com.alverel.app.mine.ui.fragment;

import android.content.Context;

import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.mine.api.MineService;
import com.alverel.app.mine.data.CollectArticleBean;

import rx.functions.Action1;

/**
 * The signed-in member's favourite articles.
 */
public class ArticlePresenter extends BasePresenter<ArticleView> {

    public ArticlePresenter(Context context) {
        super(context);
    }

    public void loadArticles() {
        if (getView() == null) return;
        MineService.zm(MineService.api().listCollectedArticles(MineService.params("memberId", UserUtils.getUserInfo(1))),
                this, new Action1<CollectArticleBean>() {
                    @Override
                    public void call(CollectArticleBean bean) {
                        getView().showArticles(bean == null ? null : bean.getList());
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String message) {
                        getView().showArticles(null);
                    }
                });
    }

    public void cancelCollect(String cmsId, final int position) {
        if (getView() == null) return;
        MineService.zm(MineService.api().cancelArticleCollect(MineService.params("memberId", UserUtils.getUserInfo(1),
                "cmsId", cmsId)), this, new Action1<String>() {
            @Override
            public void call(String s) {
                getView().removeArticle(position);
            }
        });
    }
}
