/*
 * Fetches coupons for the member given by UserUtils.getMemberId(1) and hands them to a
 * CouponCallback. With a non-empty cart it posts the cart's items as a JSON order and returns the
 * promotions usable for that order. With a null or empty cart it asks for the member's valid
 * coupons instead, one page of up to 100. Both requests go through a CouponApiService built by
 * HttpClient and run on the IO scheduler, and their results are delivered on the main thread.
 * There a result code of 0 means success, while any other code or a transport error goes to
 * onError.
 */
package com.alverel.app.main.helper;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.CouponApiService;
import com.alverel.app.main.bean.CouponInfoBean;
import com.alverel.app.main.bean.CouponInfoData;
import com.alverel.app.main.bean.GoodsInfoDataObj;
import com.alverel.app.main.bean.GoodsUseCouponRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CouponPresenter {

    /**
     * Set once by the constructor; the outcome of each request is reported here on the main
     * thread.
     */
    private CouponCallback callback;

    public CouponPresenter(CouponCallback callback) {
        this.callback = callback;
    }

    /**
     * 加载可使用优惠券
     *  @param usingGoods 当前购物车中的商品
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void loadUsableCoupons(List<GoodsInfoDataObj> usingGoods) {
        //有商品时表示获取该次购物可用的优惠券
        if (usingGoods != null && !usingGoods.isEmpty()) {
            // The request body holds memberId plus a "skus" array with one entry per cart item, in
            // cart order.
            JSONObject orderJson = new JSONObject();
            orderJson.put("memberId", UserUtils.getMemberId(1));

            List<GoodsUseCouponRequestBean> skuList = new ArrayList<>();
            GoodsUseCouponRequestBean requestBean;
            GoodsInfoDataObj curObj;
            // Each cart item maps to one sku entry, and every entry gets the same fixed channel,
            // store and merchant ids.
            for (int i = 0; i < usingGoods.size(); i++) {
                requestBean = new GoodsUseCouponRequestBean();
                // The bean is added to the list before its fields are set; the list holds the
                // reference, so the fields set afterwards still reach the request.
                skuList.add(requestBean);
                curObj = usingGoods.get(i);
                requestBean.setCode(curObj.getSkuId());
                requestBean.setName(curObj.getItemName());
                requestBean.setUnitPrice(curObj.getItemPrice());
                requestBean.setQuantity(curObj.getCount());
                requestBean.setChannelId("4");
                requestBean.setStoreId("4066834541795418152");
                requestBean.setMerchantId("4311928053132812340");
            }
            orderJson.put("skus", skuList);

            // subscribeOn(io) moves the network call off the UI thread, and observeOn(main) runs
            // the subscriber methods on it.
            HttpClient.create(CouponApiService.class, ApiConfig.BASE_URL)
                    .getCouponProductInfo(orderJson)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ZMObjectResult<CouponInfoData>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures pass the throwable's message, which
                            // can be null.
                            callback.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(ZMObjectResult<CouponInfoData> result) {
                            handleResult(result);
                        }

                        public void handleResult(ZMObjectResult<CouponInfoData> result) {
                            // On success only the promotions inside the data reach onSuccess, not
                            // the whole data object.
                            if (result.getCode() == 0) {
                                callback.onSuccess(result.getData().getPromotions());
                            } else {
                                // Any non-zero code passes the server message to onError.
                                callback.onError(result.getMessage());
                            }
                        }
                    });
        } else {
            //无商品时获取所有优惠券列表
            Map<String, String> headMap = new HashMap<>();
            // Without a cart, the query is a flat JSON object of string values: the first page,
            // 100 per page, valid coupons only.
            headMap.put("memberId", UserUtils.getMemberId(1));
            headMap.put("pageSize", "100");
            headMap.put("currentPage", "1");
            headMap.put("validOnly", "1");

            // JsonUtils serialises the map, and the result is sent as the body with an explicit
            // JSON UTF-8 media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(headMap));

            HttpClient.create(CouponApiService.class, ApiConfig.BASE_URL)
                    .getMemberCoupons(requestBody)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ZMObjectResult<ArrayList<CouponInfoBean>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError(e.getMessage());
                        }

                        @Override
                        public void onNext(ZMObjectResult<ArrayList<CouponInfoBean>> result) {
                            handleResult(result);
                        }

                        public void handleResult(ZMObjectResult<ArrayList<CouponInfoBean>> result) {
                            // In this branch the data list itself is the result, with no
                            // promotions unwrapping as in the cart branch.
                            if (result.getCode() == 0) {
                                callback.onSuccess(result.getData());
                            } else {
                                callback.onError(result.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Implemented by the caller; both methods are called on the main thread.
     */
    public interface CouponCallback{
        void onSuccess(List<CouponInfoBean> data);
        void onError(String error);
    }
}
