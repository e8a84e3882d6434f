/*
 * Each call checks that a view is attached, builds its query or body, and passes the Retrofit
 * observable to run. run makes the request on an io thread, answers on the main thread, and calls
 * back with data only for code 0. The page field is the one state shared between calls. The member
 * id is sent only when a member is signed in. Otherwise loadArticle skips the favourite check, and
 * collect refuses with a toast.
 */
package com.alverel.app.news.main;

import android.content.Context;
import android.text.TextUtils;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.news.api.NewsApi;
import com.alverel.app.news.bean.ArticleBean;
import com.alverel.app.news.bean.RecommendBean;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * News: the paged list (10 a page), the banner and recommended articles, one article, and the
 * signed-in member's favourite mark on it.
 */
public class NewsPresenter extends BasePresenter<NewsView> {

    private static final int PAGE_SIZE = 10;

    /** The last page loaded, from 1. */
    private int page;

    public NewsPresenter(Context context) {
        super(context);
    }

    private static NewsApi api() {
        // A new service is built on each call; nothing is cached here.
        return HttpClient.createService(NewsApi.class, ApiConfig.BASE_URL);
    }

    /** refresh: the first page again; else the next page. */
    public void loadArticles(boolean refresh) {
        if (getView() == null) return;
        // After pages 1 and 2 (page is 2), loading more asks for 3. A refresh asks for 1, whatever
        // page holds. While page is still 0, a non-refresh call also asks for 1.
        final int next = refresh ? 1 : page + 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(next));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        getView().onLoadingChanged(true);
        run(api().listArticles(params), new Action1<ArticleBean>() {
            @Override
            public void call(ArticleBean articles) {
                getView().onLoadingChanged(false);
                // An empty later page ends the list and leaves page unchanged, so the next attempt
                // asks for the same number again. Page 1 is passed on even when it is empty.
                if (next > 1 && (articles == null || articles.getArticlelist().isEmpty())) {
                    getView().showLoadEnd();
                    return;
                }
                page = next;
                getView().showArticles(articles, next);
            }
        });
    }

    public void loadRecommend() {
        // An empty map sends no id.
        loadRecommend(new HashMap<String, String>());
    }

    /** The articles to read after the article id. */
    public void loadRecommend(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        loadRecommend(params);
    }

    private void loadRecommend(Map<String, String> params) {
        if (getView() == null) return;
        run(api().recommend(params), new Action1<RecommendBean>() {
            @Override
            public void call(RecommendBean recommend) {
                getView().showRecommend(recommend);
            }
        });
    }

    /** The article, then (signed in) whether the member collected it. */
    public void loadArticle(final int id) {
        if (getView() == null) return;
        run(api().getArticle(id), new Action1<ArticleBean>() {
            @Override
            public void call(ArticleBean article) {
                // hideLoading comes before the null check, so a null article still ends the
                // loading state.
                getView().hideLoading();
                if (article != null) getView().showArticle(article, article.getTotal());
            }
        });
        // This request starts right after the article request, without waiting for it, so the two
        // answers can reach the view in either order.
        if (!UserUtils.isLogin()) return;
        Map<String, String> params = new HashMap<>();
        params.put("memberId", UserUtils.getUserInfo(1));
        params.put("articleId", String.valueOf(id));
        run(api().isCollected(params), new Action1<Boolean>() {
            @Override
            public void call(Boolean collected) {
                // A null answer counts as not collected.
                getView().setCollected(Boolean.TRUE.equals(collected));
            }
        });
    }

    /** Marks (collect) or unmarks the article as the signed-in member's favourite. */
    public void collect(final boolean collect, int id) {
        if (getView() == null) return;
        if (!UserUtils.isLogin()) {
            // When no member is signed in, the mark is set to the opposite of what was asked, and
            // no request is made.
            getView().setCollected(!collect);
            getView().showToast("请先登录");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("memberId", UserUtils.getUserInfo(1));
        body.put("articleId", String.valueOf(id));
        body.put("collect", String.valueOf(collect));
        run(api().collect(body), new Action1<Boolean>() {
            @Override
            public void call(Boolean collected) {
                // The mark follows the server's answer, not the requested state.
                boolean now = Boolean.TRUE.equals(collected);
                getView().setCollected(now);
                getView().showToast(now ? "收藏成功" : "已取消收藏");
            }
        });
    }

    /** Answers with data reach onData while the view is there; a refusal shows its message. */
    private <T> void run(Observable<ZMObjectResult<T>> call, final Action1<T> onData) {
        // subscribeOn puts the request on an io thread. observeOn brings onNext and onError to the
        // main thread, where the view is touched. Their order in the chain does not change this.
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ZMObjectResult<T>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the call is logged. With a view attached, it ends loading
                        // and shows a fixed network message, and onData is not called.
                        LogUtils.e(e);
                        if (getView() != null) {
                            getView().onLoadingChanged(false);
                            getView().showMessage("网络异常");
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<T> result) {
                        // An answer that arrives after the view is gone is dropped. That is why
                        // the onData callbacks call getView() without checks.
                        if (getView() == null) return;
                        // Code 0 means success; its data, possibly null, goes to onData.
                        if (result.getCode() == 0) {
                            onData.call(result.getData());
                        } else if (!TextUtils.isEmpty(result.getMessage())) {
                            getView().onLoadingChanged(false);
                            getView().showMessage(result.getMessage());
                            getView().showToast(result.getMessage());
                        }
                    }
                });
    }
}
