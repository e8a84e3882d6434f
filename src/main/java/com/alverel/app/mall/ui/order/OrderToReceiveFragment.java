/*
 * Lists orders waiting to be received, and swaps to a recommended-goods grid when the order record
 * is empty. For an order in WAIT_RECEIVE or WAIT_PICK, tv_to_pay sends the order id to
 * confirmReceipt. For WAIT_RECEIVE, tv_to_buy_again opens the express detail screen, and tapping
 * the row container opens the order detail. Orders reload from initData, from pull-to-refresh and
 * on each onResume, while loadData fetches the recommended goods.
 */
package com.alverel.app.mall.ui.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.alverel.app.mall.ui.order.adapter.OrderListAdapter;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderListBean;
import com.alverel.app.mall.ui.order.bean.TRTJKApiMallOrderRecordBean;

import java.util.ArrayList;
import java.util.List;

public class OrderToReceiveFragment extends AbsMvpFragment<OrderToReceivePresenter> implements OrderToReceiveView {

    /**
     * Two lists from one layout; onOrderListLoaded shows exactly one of them.
     */
    RecyclerView orderList;
    RecyclerView emptyList;

    OrderListAdapter orderAdapter;

    /**
     * Backing list of orderAdapter, cleared and refilled in place; notifyDataSetChanged must
     * follow each change.
     */
    List<TRTJKApiMallOrderListBean> orders = new ArrayList<>();

    GoodsAdapter goodsAdapter;

    /**
     * Backing list of goodsAdapter; item clicks index into it by position.
     */
    List<GoodsInfo> goods = new ArrayList<>();

    SmartRefreshLayout refreshLayout;

    /**
     * Set to false at the end of initViews, so every later loadOrderList call passes false.
     */
    private boolean isFirstLoad = true;

    public static OrderToReceiveFragment newInstance() {
        return new OrderToReceiveFragment();
    }

    @NonNull
    @Override
    protected OrderToReceivePresenter createPresenter(Context context) {
        return new OrderToReceivePresenter(context);
    }

    @Override
    protected void initViews() {
        orderList = getRootView().findViewById(R.id.rv_order_list);
        emptyList = getRootView().findViewById(R.id.rv_order_empty_list);
        orderAdapter = new OrderListAdapter(getActivity(), orders);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        orderList.setAdapter(orderAdapter);

        goodsAdapter = new GoodsAdapter(getActivity(), goods);
        emptyList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyList.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product detail route with the tapped item's goods id and store id as
                // int extras.
                ARouter.getInstance().build("/module_mall/product_detail")
                        .withInt("id", goods.get(position).getGoodsId()).withInt("store_id", goods.get(position).getStoreId())
                        .navigation();
            }
        });
        // Inflated with a null parent, so the header's root layout_ attributes are not applied.
        goodsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.empty_view_order_list_header, null));

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch below reads the row's status, which must be non-null for
                // equalsIgnoreCase.
                TRTJKApiMallOrderListBean bean = (TRTJKApiMallOrderListBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_to_pay) {
                    if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_RECEIVE")) {//确认收货
                        // Both WAIT_RECEIVE and WAIT_PICK send the same confirmReceipt call with
                        // the id as a string; other statuses do nothing.
                        getPresenter().confirmReceipt("" + bean.getId());
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_PICK")) {//确认自提
                        getPresenter().confirmReceipt("" + bean.getId());
                    }
                } else if (view.getId() == R.id.tv_to_buy_again) {
                    if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_RECEIVE")) {//物流详情
                        // The express detail screen gets the whole row bean, not just its id.
                        startActivity(ExpressDetailActivity.newIntent(getActivity(), bean));
                    } else if (bean.getUserOrderStatus().equalsIgnoreCase("WAIT_PICK")) {

                    }
                } else if (view.getId() == R.id.ll_order_container) {
                    // Row container taps open the order detail for any status.
                    startActivity(GoodOrderDetailActivity.newIntent(getActivity(), (TRTJKApiMallOrderListBean) bean));
                }
            }
        });

        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        // Clears the flag once the views are built.
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @Override
    protected void initData() {
        // First load. The refresh listener issues the same call, and onOrderListLoaded stops the
        // refresh animation.
        getPresenter().loadOrderList(isFirstLoad);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getPresenter().loadOrderList(isFirstLoad);
            }
        });
    }

    @Override
    public void onResume() {

        // Reloads before super.onResume so a confirmed receipt or a change made elsewhere shows up
        // on return.
        getPresenter().loadOrderList(isFirstLoad);
        super.onResume();
    }

    @Override
    protected void loadData() {
        getPresenter().loadRecommendGoods();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onOrderListLoaded(TRTJKApiMallOrderRecordBean bean) {
        // A null record leaves both lists untouched, but the refresh is still finished.
        if (null != bean) {
            // A total of 0 or an empty page shows the grid; orders is left as it was, hidden.
            if (bean.getTotal() == 0 || bean.getList().size() == 0) {
                orderList.setVisibility(View.GONE);
                emptyList.setVisibility(View.VISIBLE);
            } else {
                orderList.setVisibility(View.VISIBLE);
                emptyList.setVisibility(View.GONE);

                orders.clear();
                orders.addAll(bean.getList());
                orderAdapter.notifyDataSetChanged();
            }
        }
        // Runs in every case so pull-to-refresh never stays spinning.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRecommendGoodsLoaded(GoodsListFilterInfo info) {
        // Replaces the grid content in place; info.getList() must be non-null for addAll.
        goods.clear();
        goods.addAll(info.getList());
        goodsAdapter.notifyDataSetChanged();
    }

}
