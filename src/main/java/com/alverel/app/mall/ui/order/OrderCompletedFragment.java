/*
 * Lists the user's completed orders with the same layout and empty-state goods grid as the other
 * order tabs. The presenter loads orders and recommended goods and reports back through showOrders
 * and showGoods. Rows with status SUCCESS offer evaluation and buying again. When the presenter
 * reports a created order through onOrderCreated, the fragment builds the payment request itself
 * and passes it as JSON to MobileGateWay.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sellelio.paysdk.inter.GetDataCallBack;
import com.sellelio.paysdk.util.MobileGateWay;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.TRTJKPayRequestParam;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.comment.GoodEvaluateActivity;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.alverel.app.mall.ui.order.adapter.OrderListAdapter;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiOrderCreateResponseBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCompletedFragment extends AbsMvpFragment implements OrderCompletedView {

    RecyclerView orderListView;
    RecyclerView emptyListView;
    OrderListAdapter orderAdapter;
    GoodsAdapter goodsAdapter;
    SmartRefreshLayout refreshLayout;
    List<TRTJKApiMallOrderListBean> orders =new ArrayList<>();
    List<GoodsInfo> goods = new ArrayList<>();
    /**
     * Cleared at the end of initViews, so loadOrders calls made after that pass false.
     */
    private boolean firstLoad =  true;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    public static OrderCompletedFragment newInstance() {
        return new OrderCompletedFragment();
    }

    @NonNull
    protected OrderCompletedPresenter newPresenter(Context context) {
        return new OrderCompletedPresenter(context);
    }

    @Override
    protected void initViews() {
        orderListView = getRootView().findViewById(R.id.rv_order_list);
        emptyListView = getRootView().findViewById(R.id.rv_order_empty_list);
        orderAdapter = new OrderListAdapter(getActivity(), orders);
        orderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListView.setAdapter(orderAdapter);

        goodsAdapter = new GoodsAdapter(getActivity(), goods);
        emptyListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyListView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product page for the tapped recommended item, with its goods id and
                // store id as int extras.
                ARouter.getInstance()
                        .build("/module_mall/product_detail")
                        .withInt("id",  goods.get(position).getGoodsId())
                        .withInt("store_id",  goods.get(position).getStoreId())
                        .navigation();

            }
        });

        // Header shown above the recommended goods whenever the empty-state grid is visible.
        goodsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.empty_view_order_list_header,null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final TRTJKApiMallOrderListBean bean = (TRTJKApiMallOrderListBean) adapter.getItem(position);
                // Both order buttons act only on SUCCESS orders; a tap on an order with any other
                // status is ignored.
                if (view.getId() == R.id.tv_to_pay) { //评价
                    if (bean.getUserOrderStatus().equalsIgnoreCase("SUCCESS")) {
                        // Reads the first goods entry, so the order must contain at least one
                        // goods item before the evaluation screen opens.
                        Log.d(TAG, "===onItemChildClick: "+ bean.getGoodsList().get(0).toString());
                        getActivity().startActivity(GoodEvaluateActivity.createIntent(getActivity(), bean));
                    }
                } else if (view.getId() == R.id.tv_to_buy_again) {
                    if (bean.getUserOrderStatus().equalsIgnoreCase("SUCCESS")) {
                        //再次购买
                        ((OrderCompletedPresenter)getPresenter()).buyAgain(bean, true);
                    }

                }else if(view.getId() == R.id.ll_order_container){
                    // A tap on the order container opens the detail screen for that order.
                    startActivity(GoodOrderDetailActivity.newIntent(getActivity(), bean));
                }

            }
        });
        refreshLayout = getRootView().findViewById(R.id.srl_layout);

        if(firstLoad){
            firstLoad = false;
        }
    }

    @Override
    protected void loadData() {
        ((OrderCompletedPresenter)getPresenter()).loadRecommendGoods();
    }


    @Override
    protected void initData() {
        ((OrderCompletedPresenter)getPresenter()).loadOrders(firstLoad);
        // Pull-to-refresh reloads the orders, and showOrders stops the indicator.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((OrderCompletedPresenter)getPresenter()).loadOrders(firstLoad);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showOrders(TRTJKApiMallOrderRecordBean bean) {
        if(bean!=null){
            // A total of zero or an empty page shows the recommendation grid instead. The orders
            // list is left unchanged, only hidden.
            if( bean.getTotal() == 0 || bean.getList().size()== 0 ){
                orderListView.setVisibility(View.GONE);
                emptyListView.setVisibility(View.VISIBLE);
            }else{
                orderListView.setVisibility(View.VISIBLE);
                emptyListView.setVisibility(View.GONE);

                orders.clear();
                orders.addAll(bean.getList());
                orderAdapter.notifyDataSetChanged();
            }

        }

        // Runs for every response, including null, so the refresh indicator always stops.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onOrderCreated(TRTJKApiOrderCreateResponseBean resp) {
        // Payment is started in this fragment, not in the presenter.
        invokePay(resp);
    }

    @Override
    public void openShoppingCart() {
        ARouter.getInstance()
                .build("/module_mall/shoppingcart")
                .navigation();
    }

    @Override
    public void showGoods(GoodsListFilterInfo goodsListFilterInfo) {
        goods.clear();
        goods.addAll(goodsListFilterInfo.getList());
        goodsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        ((OrderCompletedPresenter)getPresenter()).loadOrders(firstLoad);
        // The reload is requested before super.onResume, so orders are fetched on every return to
        // the foreground.
        super.onResume();
    }

    /**
     * Builds a TRTJKPayRequestParam from the pay number and a compacted create time. It adds the
     * app id, sign, cashier URL and operation type, serialises the object with Gson and opens the
     * payment SDK with that JSON.
     */
    private void invokePay(TRTJKApiOrderCreateResponseBean orderCreateResponseBean ){
        Log.d(TAG, "===invokePayInterface: "+orderCreateResponseBean.toString());

        // strip "-", " " and ":" from the create time
        String createTime = orderCreateResponseBean.getCreateTime();
        // Each replaceAll drops one separator, so "YYYY-MM-DD hh:mm:ss" becomes "YYYYMMDDhhmmss".
        // A null create time throws here.
        createTime = createTime.replaceAll("-","").replaceAll(" ","").replaceAll(":","");
        String orderNo = orderCreateResponseBean.getPayNo();
        TRTJKPayRequestParam payBean = new TRTJKPayRequestParam(orderNo, createTime);
        payBean.setAppId("YOUR_APP_ID");
        payBean.setSign("YOUR_SIGN");
        // The cashier path is appended to ApiConfig.SERVER. The fixed fallback URL is used only
        // when SERVER is null.
        payBean.setBaseUrl(ApiConfig.SERVER != null ? ApiConfig.SERVER + "/cashier" : "http://pay-uat.example");
        payBean.setOperationType("eigpay.esp.h5.cashier");
        String payInfo = new Gson().toJson(payBean);
        // Both callbacks only call their super methods, so the fragment takes no action of its own
        // on payment success or failure.
        MobileGateWay.pay(getActivity(),payInfo, new GetDataCallBack() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

            }
            @Override
            public void onFailure() {
                super.onFailure();

            }
        });
    }

}
