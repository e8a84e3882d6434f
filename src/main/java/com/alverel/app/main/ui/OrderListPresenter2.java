/*
 * Backs an order list screen. onPageReset fetches the current member's orders for a fixed store,
 * merchant and set of trade statuses, and the remaining methods run the after-sale refund chain
 * for one listed order. Requests go out on RxJava's io scheduler and are handled on the main
 * thread, where code 0 means success and any other code toasts the server message. The chain runs
 * applyAfterSale, refundOrder and cancelAfterSale in that order, each started only by the previous
 * step's success, and ends in onCancelSuccess on the OrderListView3.
 */
package com.alverel.app.main.ui;

import android.content.Context;

import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.apiresult.ZMObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.http.HttpClient;
import com.alverel.app.framework.utils.DateUtils;
import com.alverel.app.framework.utils.JsonUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.api.OrderApiService;
import com.alverel.app.main.bean.AfterSoldOrderDTO;
import com.alverel.app.main.bean.AfterSoldOrderParam;
import com.alverel.app.main.bean.OrderItemDTOBean;
import com.alverel.app.main.bean.OrderListBean;
import com.alverel.app.main.bean.OrderRefundParam;
import com.alverel.app.main.bean.PostSaleCreateItemParamList;
import com.alverel.app.main.bean.PostSaleCreateOrderParam;
import com.alverel.app.main.bean.RefundDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderListPresenter2 extends BasePresenter<OrderListView3> {

    public OrderListPresenter2(Context context) {
        super(context);
    }

    /**
     * Loads the list in one request with no paging values; the body carries the fixed filters
     * below plus the current user as memberId. A code 0 reply passes its data to showOrderList,
     * failures only toast, and no loading state is shown.
     */
    public void onPageReset(){
        // Only these trade status codes are requested, sent as the JSON array [11,12,20,21,25,30]
        // under tradeStatusList.
        List<Integer> list = new ArrayList<>();
        list.add(11);
        list.add(12);
        list.add(20);
        list.add(21);
        list.add(25);
        list.add(30);

        Map<String, Object> param = new HashMap<>();

        // Source type, claim type, store and merchant are fixed strings, so every call queries the
        // same store and merchant whoever the user is; the long ids are sent as JSON strings, not
        // numbers.
        param.put("orderSourceType", "2");
        param.put("storeId", "4066834541795418152");
        param.put("claimGoodsType", "1");
        param.put("merchantId", "4311928053132812340");
        param.put("memberId", UserUtils.getUserId(1));
        param.put("tradeStatusList", list);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(param));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .listOrdersForShow(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<List<OrderListBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ZMObjectResult<List<OrderListBean>> listZMObjectResult) {
                        handleResult(listZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<List<OrderListBean>> result){
                        if (result.getCode() == 0){
                            getView().showOrderList(result.getData());
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }
                    }
                });
    }

    /**
     * Step one of the chain for a list row: creates an after-sale order covering every item of the
     * row, with each item's id as text and its full SKU quantity. For example, a row whose items
     * have quantities 1 and 3 yields two entries with those quantities. Success passes the reply
     * to refundOrder.
     */
    public void applyAfterSale(final OrderListBean orderListBean){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        AfterSoldOrderParam afterSoldOrderParam = new AfterSoldOrderParam();
        List<PostSaleCreateItemParamList> list = new ArrayList<>();
        List<OrderItemDTOBean> orderItemDTOBeanList = orderListBean.getOrderItemDTO();
        for(int i=0; i<orderItemDTOBeanList.size(); i++){
            PostSaleCreateItemParamList postSaleCreateItemParamList = new PostSaleCreateItemParamList();
            postSaleCreateItemParamList.setOrderItemId(""+orderItemDTOBeanList.get(i).getId());
            postSaleCreateItemParamList.setOrderSkuQuantity(orderItemDTOBeanList.get(i).getSkuQuantity());
            list.add(postSaleCreateItemParamList);
        }

        afterSoldOrderParam.setPostSaleCreateItemParamList(list);
        PostSaleCreateOrderParam postSaleCreateOrderParam = new PostSaleCreateOrderParam();
        postSaleCreateOrderParam.setOrderId(orderListBean.getOrderNo());
        postSaleCreateOrderParam.setPayAppId("YOUR_PAY_APP_ID");
        postSaleCreateOrderParam.setPostSaleApplyTime(DateUtils.getCurrentDateTime());
        // These are the same fixed status 10, refund type 20 and return channel 4 that
        // OrderActionPresenter.applyAfterSale sends.
        postSaleCreateOrderParam.setPostSaleOrderStatus(10);
        postSaleCreateOrderParam.setRefundOrderType(20);
        postSaleCreateOrderParam.setUserId(orderListBean.getMemberId());
        postSaleCreateOrderParam.setStoreId(""+orderListBean.getStoreId());
        postSaleCreateOrderParam.setReturnGoodsChannel(4);

        afterSoldOrderParam.setPostSaleCreateOrderParam(postSaleCreateOrderParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(afterSoldOrderParam));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .createAfterSaleOrder(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<AfterSoldOrderDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.showToast(throwable.getMessage());
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onNext(ZMObjectResult<AfterSoldOrderDTO> afterSoldOrderDTOZMObjectResult) {
                        handleResult(afterSoldOrderDTOZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<AfterSoldOrderDTO> result){
                        if (result.getCode() == 0){
                            refundOrder(orderListBean, result.getData());
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Step two: refunds the amount from the after-sale reply, using its postSaleId as the business
     * refund number, and on code 0 continues to cancelAfterSale for the same row. A network error
     * only hides the loading state.
     */
    public void refundOrder(final OrderListBean orderDetailBean, AfterSoldOrderDTO afterSoldOrderDTO){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        OrderRefundParam orderRefundParam = new OrderRefundParam();
        orderRefundParam.setAppid("YOUR_PAY_APP_ID");
        orderRefundParam.setBusinessOrderNo(orderDetailBean.getOrderNo());
        orderRefundParam.setRefundAmount(afterSoldOrderDTO.getRefundAmount());
        orderRefundParam.setBusinessOrderRefundNo(afterSoldOrderDTO.getPostSaleId());

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(orderRefundParam));

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .requestRefund(requestBody)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<RefundDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<RefundDTO> refundDTOZMObjectResult) {
                        handleResult(refundDTOZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<RefundDTO> result){
                        if (result.getCode() == 0){
                            cancelAfterSale(orderDetailBean);
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }

    /**
     * Step three: cancels the paid order by number and reports onCancelSuccess on code 0; a
     * network error only hides the loading state, with no toast.
     */
    public void cancelAfterSale(OrderListBean orderListBean){
        if (getView() == null){
            return;
        }

        getView().showLoading();

        HttpClient
                .create(OrderApiService.class, ApiConfig.BASE_URL)
                .cancelPaidOrder(orderListBean.getOrderNo())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<ZMObjectResult<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(ZMObjectResult<String> stringZMObjectResult) {
                        handleResult(stringZMObjectResult);
                    }

                    private void handleResult(ZMObjectResult<String> result){
                        if (result.getCode() == 0){
                            getView().onCancelSuccess();
                        }else{
                            ToastUtils.showToast(result.getMessage());
                        }

                        getView().hideLoading();
                    }
                });
    }
}
