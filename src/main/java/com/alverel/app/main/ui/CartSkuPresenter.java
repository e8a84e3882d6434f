/*
 * Sends shopping-cart requests through AddressCartApiService for the current member: add a
 * quantity of a SKU, check all items or one, delete items, and list the cart. Each public method
 * returns early when no view is attached. It then builds its parameters from the member id from
 * UserUtils plus fixed merchantId and storeId strings shared by all five calls. The call is
 * subscribed on the io scheduler and delivered on the Android main thread. Only deleteItems and
 * loadCartList act on the reply: code 0 goes to the view, and other codes toast the server message
 * when it is not empty.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.AddressCartApiService;
import com.alverel.app.main.bean.ShoppingCartListBody;
import com.alverel.app.main.bean.ShoppingCartListSkuDtoList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartSkuPresenter extends BasePresenter<CartSkuView> {
    public CartSkuPresenter(Context context) {
        super(context);
    }


    /**
     * 加入购物车
     *
     * @param num   数量
     * @param skuId skuId
     */
    public void addToCart(String num, String skuId) {
        // No request is sent while no view is attached; the response handlers check again because
        // the view can detach before the reply arrives.
        if (getView() == null) return;
        // num is put in as the String it was given, so the server receives it as JSON text, while
        // selectAll and updateChecked send checked as a JSON boolean.
        JSONObject object = new JSONObject();
        object.put("appId", "app_health_cart");
        object.put("channelId", "4");
        object.put("distribution", "1");
        // The member id comes from UserUtils with argument 1; the merchant and store ids that
        // follow are the same fixed strings every cart call here uses.
        object.put("memberId", UserUtils.getMemberId(1));
        object.put("merchantId", "4311928053132812340");
        object.put("num", num);
        object.put("orderSource", "4");
        object.put("skuId", skuId);
        object.put("storeId", "4066834541795418152");
        // subscribeOn moves the network call to the io scheduler wherever it sits in the chain,
        // and observeOn delivers onNext and onError on the main thread, so the handlers may touch
        // the view.
        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .updateCartNum(object)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;

                    }

                    @Override
                    public void onNext(Object result) {
                        // The raw Subscriber receives Object, so the reply is cast to
                        // ZMObjectResult before handling; the generic type argument is not checked
                        // at runtime.
                        handleResult((ZMObjectResult<ShoppingCartListBody>) result);
                    }

                    public void handleResult(ZMObjectResult<ShoppingCartListBody> result) {
                        if (getView() == null) return;

                    }
                });
    }

    /**
     * 全选或者全不选
     *
     * @param isChecked 是否全选
     */
    public void selectAll(boolean isChecked) {
        if (getView() == null) return;

        JSONObject object = new JSONObject();
        object.put("appId", "app_health_cart");
        object.put("channelId", "4");
        // checked is stored as a JSON boolean, so the body carries true or false rather than a
        // string.
        object.put("checked", isChecked);
        object.put("memberId", UserUtils.getMemberId(1));
        object.put("merchantId", "4311928053132812340");
        object.put("orderSource", "4");
        object.put("storeId", "4066834541795418152");
        // The JSONObject is passed to checkAllCart as is, not wrapped in a RequestBody.
        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .checkAllCart(object)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;

                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<ShoppingCartListBody>) result);
                    }

                    public void handleResult(ZMObjectResult<ShoppingCartListBody> result) {
                        if (getView() == null) return;

                    }
                });
    }

    /**
     * 切换是否选中
     *
     * @param isChecked 是否选中
     * @param skuId     商品id
     */
    public void updateChecked(boolean isChecked, String skuId) {
        if (getView() == null) return;

        JSONObject object = new JSONObject();
        object.put("appId", "app_health_cart");
        object.put("channelId", "4");
        object.put("checked", isChecked);
        object.put("distribution", 1);
        object.put("memberId", UserUtils.getMemberId(1));
        object.put("merchantId", "4311928053132812340");
        object.put("orderSource", "4");
        object.put("skuId", skuId);
        object.put("storeId", "4066834541795418152");

        // The object is serialised with JsonUtils and wrapped as a UTF-8 JSON RequestBody, because
        // checkCartItem is given a body rather than the JSONObject itself.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(object));
        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .checkCartItem(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;

                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<ShoppingCartListBody>) result);
                    }

                    public void handleResult(ZMObjectResult<ShoppingCartListBody> result) {
                        if (getView() == null) return;

                    }
                });
    }

    /**
     * 删除商品
     */
    public void deleteItems(List<String> skuIds) {
        // Same early return as the other cart calls; the id list is not checked for empty before
        // sending.
        if (getView() == null) return;

        JSONObject object = new JSONObject();
        object.put("appId", "app_health_cart");
        object.put("channelId", "4");
        object.put("memberId", UserUtils.getMemberId(1));
        object.put("merchantId", "4311928053132812340");
        object.put("orderSource", "4");
        // The SKU id list goes into the body as a JSON array under skuIdDistributions.
        object.put("skuIdDistributions", skuIds);
        object.put("storeId", "4066834541795418152");

        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .deleteCartItem(object)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;

                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<ShoppingCartListBody>) result);
                    }

                    public void handleResult(ZMObjectResult<ShoppingCartListBody> result) {
                        if (getView() == null) return;
                        // Code 0 is success and triggers onSkuUpdated; any other code falls to the
                        // message toast.
                        if (result.getCode() == 0) {
                            getView().onSkuUpdated();
                        } else {
                            // TextUtils.isEmpty covers both null and "", so a failed reply without
                            // a message leaves the screen unchanged.
                            if (!TextUtils.isEmpty(result.getMessage())) {
                                ToastUtils.showToast(result.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the cart with a query map of memberId, merchantId and storeId and hands its SKU list
     * to showSkuList; null stands for no list, whether from a network error or a reply without
     * data.
     */
    public void loadCartList() {
        if (getView() == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("memberId", UserUtils.getMemberId(1));
        map.put("merchantId", "4311928053132812340");
        map.put("storeId", "4066834541795418152");
        HttpClient.create(AddressCartApiService.class, ApiConfig.BASE_URL)
                .listCart(map)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) return;
                        // A failed request is shown the same way as an empty cart, with
                        // showSkuList(null).
                        getView().showSkuList(null);
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<ShoppingCartListBody>) result);
                    }

                    public void handleResult(ZMObjectResult<ShoppingCartListBody> result) {
                        if (getView() == null) return;
                        if (result.getCode() == 0) {
                            // A successful reply with no data or no skuDtoList also ends in
                            // showSkuList(null), so the view must accept null.
                            if (result.getData() == null || result.getData().getSkuDtoList() == null) {
                                getView().showSkuList(null);
                                return;
                            }
                            List<ShoppingCartListSkuDtoList> skuDtoList = result.getData().getSkuDtoList();
                            getView().showSkuList(skuDtoList);
                        } else {
                            // A non-zero code leaves the current list on screen and only toasts a
                            // non-empty message.
                            if (!TextUtils.isEmpty(result.getMessage())) {
                                ToastUtils.showToast(result.getMessage());
                            }
                        }
                    }

                });
    }
}
