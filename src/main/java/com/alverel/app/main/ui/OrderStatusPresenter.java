/*
 * Changes the status of an order by id through MainApiService and formats times to the hour.
 * confirmOrder, cancelBooking and confirmArrival share one flow. Each checks for a view, shows
 * loading, serialises a string map to a JSON RequestBody, then calls the API on the io scheduler
 * and handles the reply on the main thread. Each sends its own fixed status string and, on code 0,
 * calls its own view callback; other codes toast the server message. Loading is hidden once the
 * reply is handled, and on an error too when a view is still attached. formatTime stands alone and
 * is not called by the request methods.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.main.api.MainApiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OrderStatusPresenter extends BasePresenter<OrderStatusView> {

    public OrderStatusPresenter(Context context) {
        super(context);
    }

    /**
     * 格式化时间到小时
     *
     * @param date 时间
     */
    public String formatTime(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:00");
        return dateFormat.format(date);
    }

    /**
     * Sends id, status "2", confirmRemark and confirmTime, then calls onConfirmed when the reply
     * code is 0.
     */
    public void confirmOrder(int orderId, String confirmRemark, String confirmTime) {
        if (getView() == null) return;
        // Loading is shown before the request and is hidden later by either onError or
        // handleResult.
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("confirmRemark", confirmRemark);
        map.put("confirmTime", confirmTime);
        // The int id is sent as decimal text, e.g. 57 becomes "57", because every map value is a
        // String.
        map.put("id", orderId + "");
        map.put("status", "2");
        // The map becomes a flat JSON object wrapped in a RequestBody with a UTF-8 JSON media
        // type.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .confirmAssistantAppointment(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception message is toasted even when no view is attached;
                        // hideLoading runs only if the view is still there.
                        ToastUtils.showToast(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<String>) result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onConfirmed();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        // hideLoading follows both branches, so the indicator clears whether the
                        // server accepted the change or not.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Same fields as confirmOrder but with status "3", sent through a separate API method.
     * onBookingCancelled runs only for code 0.
     */
    public void cancelBooking(int orderId, String confirmRemark, String confirmTime) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("confirmRemark", confirmRemark);//备注信息
        map.put("confirmTime", confirmTime);
        map.put("id", orderId + "");
        map.put("status", "3");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .cancelAssistantAppointment(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error path as confirmOrder: the toast comes first, and loading is
                        // hidden only while a view is attached.
                        ToastUtils.showToast(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<String>) result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onBookingCancelled();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        // Loading is cleared after either outcome, matching confirmOrder.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Sends storeRemark, id and status "4", with no time field. onArrivalConfirmed runs only for
     * code 0.
     */
    public void confirmArrival(int orderId, String storeRemark) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("storeRemark", storeRemark);
        map.put("id", orderId + "");
        map.put("status", "4");
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(map));
        HttpClient.create(MainApiService.class, ApiConfig.BASE_URL)
                .confirmArrival(body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network errors are handled exactly as in the other two status calls.
                        ToastUtils.showToast(e.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResult((ZMObjectResult<String>) result);
                    }

                    public void handleResult(ZMObjectResult<String> result) {
                        if (result.getCode() == 0) {
                            getView().onArrivalConfirmed();
                        } else {
                            ToastUtils.showToast(result.getMessage());
                        }
                        // Loading is hidden after either branch, so a rejected arrival still
                        // clears the indicator.
                        getView().hideLoading();
                    }
                });
    }
}
