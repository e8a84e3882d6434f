/*
 * Requests the first page of ten recommended goods and reports the list, or an error text, to a
 * GoodsCallback. The query is a flat JSON map posted through a GoodsApiService built by
 * HttpClient. The call runs on the IO scheduler, and the callback runs on the main thread.
 */
package com.alverel.app.main.helper;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.main.api.GoodsApiService;
import com.alverel.app.main.bean.GoodsInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GoodsPresenter {

    /**
     * Set once by the constructor; each outcome of loadRecommendGoods ends up here.
     */
    private GoodsCallback callback;

    public GoodsPresenter(GoodsCallback callback) {
        this.callback = callback;
    }

    /**
     * 发现商品推荐
     */
    public void loadRecommendGoods() {
        // All values are strings: page 1, size 10 and the recommend flag 1.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("pageNum", "1");
        headMap.put("pageSize", "10");
        headMap.put("recommend", "1");

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(headMap));

        HttpClient.create(GoodsApiService.class, ApiConfig.BASE_URL)
                .listGoods(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ZMObjectResult<ArrayList<GoodsInfoBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure reports an empty text, and the throwable's own
                        // message is not passed on.
                        callback.onError("");
                    }

                    @Override
                    public void onNext(ZMObjectResult<ArrayList<GoodsInfoBean>> result) {

                        handleResult(result);
                    }


                    public void handleResult(ZMObjectResult<ArrayList<GoodsInfoBean>> result) {
                        // Code 0 passes the data list to onSuccess; any other code passes the
                        // server message to onError.
                        if (result.getCode() == 0) {
                            callback.onSuccess(result.getData());
                        } else {
                            callback.onError(result.getMessage());
                        }
                    }
                });
    }




    /**
     * Both methods run on the main thread, because the subscription observes there.
     */
    public interface GoodsCallback{
        void onSuccess(List<GoodsInfoBean> data);
        void onError(String error);
    }

}
