/*
 * Lists the user's after-sale refund records, falling back to a grid of recommended goods when
 * there are none. initViews only looks up the views; loadData creates and wires both adapters and
 * then requests the recommended goods. showRefunds and showGoods use those adapters, so loadData
 * must run before the presenter delivers any data. Each refund row opens either the progress
 * screen or the refund detail screen, passing only the record id.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mall.R;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.GoodsListFilterInfo;
import com.alverel.app.mall.ui.order.adapter.CustomerServiceAdapter;
import com.alverel.app.mall.ui.order.adapter.GoodsAdapter;
import com.alverel.app.mall.ui.order.bean.CsRefundOrderBean;
import com.alverel.app.mall.ui.order.bean.CustomerServiceRefundRequestParam;

import java.util.ArrayList;
import java.util.List;

public class OrderCustomerServiceFragment extends AbsMvpFragment implements OrderCustomerServiceView {

    RecyclerView orderListView;
    RecyclerView emptyListView;
    CustomerServiceAdapter refundAdapter;
    GoodsAdapter goodsAdapter;
    SmartRefreshLayout refreshLayout;
    List<CsRefundOrderBean> refunds =new ArrayList<>();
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

    public static OrderCustomerServiceFragment newInstance() {
        return new OrderCustomerServiceFragment();
    }

    @NonNull
    protected OrderCustomerServicePresenter newPresenter(Context context) {
        return new OrderCustomerServicePresenter(context);
    }

    @Override
    protected void initViews() {
        orderListView = getRootView().findViewById(R.id.rv_order_list);
        emptyListView = getRootView().findViewById(R.id.rv_order_empty_list);
        // No adapters exist yet at this point; they are created in loadData.
        refreshLayout = getRootView().findViewById(R.id.srl_layout);

        if(firstLoad){
            firstLoad = false;
        }
    }

    @Override
    protected void loadData() {
        // The adapters are created here, so refunds and goods must not be displayed before this
        // method runs.
        refundAdapter = new CustomerServiceAdapter(getActivity(), refunds);
        orderListView.setLayoutManager(new LinearLayoutManager(getContext()));
        orderListView.setAdapter(refundAdapter);

        goodsAdapter = new GoodsAdapter(getActivity(), goods);
        emptyListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        emptyListView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance()
                        .build("/module_mall/product_detail")
                        .withInt("id",  goods.get(position).getGoodsId())
                        .withInt("store_id",  goods.get(position).getStoreId())
                        .navigation();

            }
        });

        // Header shown above the recommended goods whenever the empty-state grid is visible.
        goodsAdapter.addHeaderView(getLayoutInflater().inflate(R.layout.empty_view_order_list_header,null));

        refundAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final CsRefundOrderBean bean = (CsRefundOrderBean) adapter.getItem(position);
                // The first action button opens the progress screen. The detail button and the
                // goods container both open the refund detail screen, each given only the record
                // id.
                if (view.getId() == R.id.tv_refund_action_one) {
                    // 查看进度
                    startActivity(ViewProgressActivity.newIntent(getActivity(), bean.getId()));

                } else if (view.getId() == R.id.tv_view_detail) {
                    //查看详情
                    startActivity(RefundOrderDetailActivity.newIntent(getActivity(), bean.getId()));
                }else if(view.getId() == R.id.ll_refund_order_good_container){
                    startActivity(RefundOrderDetailActivity.newIntent(getActivity(),  bean.getId()));
                }

            }
        });
        ((OrderCustomerServicePresenter)getPresenter()).loadRecommendGoods();
    }


    @Override
    protected void initData() {
        ((OrderCustomerServicePresenter)getPresenter()).loadOrders(firstLoad);
        // Pull-to-refresh reloads the refund records, and showRefunds stops the indicator.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((OrderCustomerServicePresenter)getPresenter()).loadOrders(firstLoad);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showRefunds(CustomerServiceRefundRequestParam param) {
        if(param!=null){
            // The total arrives as a string and is parsed with Integer.parseInt, so a null or
            // non-numeric total throws before the page size is checked. A zero total or an empty
            // page shows the grid and keeps the old records, hidden.
            if( Integer.parseInt(param.getTotal()) == 0 || param.getList().size()== 0 ){
                orderListView.setVisibility(View.GONE);
                emptyListView.setVisibility(View.VISIBLE);
            }else{
                orderListView.setVisibility(View.VISIBLE);
                emptyListView.setVisibility(View.GONE);
                refunds.clear();
                refunds.addAll(param.getList());
                refundAdapter.notifyDataSetChanged();
            }
        }

        // Runs for every response, including null, so the refresh indicator always stops.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showGoods(GoodsListFilterInfo goodsListFilterInfo) {
        goods.clear();
        goods.addAll(goodsListFilterInfo.getList());
        goodsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onResume() {
        ((OrderCustomerServicePresenter)getPresenter()).loadOrders(firstLoad);
        // The reload is requested before super.onResume, so refund records are fetched on every
        // return to the foreground.
        super.onResume();
    }

}
