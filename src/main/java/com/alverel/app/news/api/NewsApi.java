package com.alverel.app.news.api;

import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.news.bean.ArticleBean;
import com.alverel.app.news.bean.RecommendBean;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * News (BASE_URL), answered {code, message, data}.
 */
public interface NewsApi {

    /** pageNum (from 1), pageSize: a page of articles, newest first, and the number of all. */
    @GET("news/article/list")
    Observable<ZMObjectResult<ArticleBean>> listArticles(@QueryMap Map<String, String> params);

    /** id (optional): the banner articles and the recommended ones (with id: others to read next). */
    @GET("news/recommend")
    Observable<ZMObjectResult<RecommendBean>> recommend(@QueryMap Map<String, String> params);

    /** One article (articlelist holds it) and its reads (total), this one counted. */
    @GET("news/article/{id}")
    Observable<ZMObjectResult<ArticleBean>> getArticle(@Path("id") int id);

    /** memberId, articleId: whether the member collected the article. */
    @GET("news/collect/status")
    Observable<ZMObjectResult<Boolean>> isCollected(@QueryMap Map<String, String> params);

    /** {memberId, articleId, collect "true"/"false"}: whether it is collected now. */
    @POST("news/collect")
    Observable<ZMObjectResult<Boolean>> collect(@Body Map<String, String> body);
}
