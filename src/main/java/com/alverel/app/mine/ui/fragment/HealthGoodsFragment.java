/*
 * Shows the user's collected health goods in a pull-to-refresh list, fed by HealthGoodsPresenter
 * through showGoods, showEmpty and removeGoods. It reuses the article list layout and its list id.
 * initViews finds the views. initData builds the adapter with its empty view and starts the first
 * load. loadData attaches the row click handler, so it depends on the adapter from initData. A row
 * tap opens product detail, delete cancels the collection, and the empty view's button opens the
 * mall route.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.HealthGoodsAdapter;
import com.alverel.app.mine.model.HealthGoodsBean;
import com.alverel.app.mine.model.HealthGoodsListBean;

import java.util.List;

public class HealthGoodsFragment extends AbsMvpFragment implements HealthGoodsView {
    private RecyclerView recyclerView;
    private HealthGoodsAdapter adapter;
    private boolean firstLoad = true;
    SmartRefreshLayout refreshLayout;
    private View emptyView;

    @NonNull
    @Override
    protected HealthGoodsPresenter createPresenter(Context context) {
        return new HealthGoodsPresenter(context);
    }

    /**
     * Return a new instance
     *
     * @return A new instance of fragment HealthGoodsFragment.
     */
    public static HealthGoodsFragment newInstance() {
        HealthGoodsFragment fragment = new HealthGoodsFragment();


        return fragment;
    }

    @Override
    protected void initViews() {
        // Uses the article list id because getLayoutId returns the article list layout.
        recyclerView = getRootView().findViewById(R.id.rv_article_list);
        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void initData() {
        adapter = new HealthGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_collect_list, null);
        emptyView.findViewById(R.id.tv_view).setOnClickListener(this);
        // Attached at once, so the empty view shows until the first load fills the list; showGoods
        // and showEmpty attach it again whenever a load is empty.
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        ((HealthGoodsPresenter) getPresenter()).loadGoods();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((HealthGoodsPresenter) getPresenter()).loadGoods();
            }
        });
    }

    @Override
    protected void loadData() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                HealthGoodsListBean bean = adapter.getData().get(i);
                int viewId = view.getId();
                if (viewId == R.id.rv_item_health_goods) {
                    // The goods id and the store id both go to the product detail route as int
                    // extras; delete sends the goods id as a string plus the position.
                    ARouter.getInstance().build("/module_mall/product_detail").withInt("id", bean.getGoodsId()).withInt("store_id",bean.getStoreId()).navigation();
                } else if (viewId == R.id.tv_del) {
                    ((HealthGoodsPresenter) getPresenter()).cancelCollect("" + bean.getGoodsId(), i);
                }
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_view) {
            // Unlike the article and diet lists, this button only navigates to the mall; it posts
            // no event and does not finish the activity.
            ARouter.getInstance().build("/module_mall/mall_main_modify").navigation();
        }
    }

    @Override
    public void showGoods(HealthGoodsBean healthGoodsBean) {
        // getList() must not be null. An empty list clears the rows and attaches the empty view,
        // and both branches stop the spinner.
        if (healthGoodsBean.getList().size() > 0)
            adapter.setNewData(healthGoodsBean.getList());
        else {
            adapter.setNewData((List<HealthGoodsListBean>) null);
            adapter.setEmptyView(emptyView);
        }
        refreshLayout.finishRefresh();

    }

    @Override
    public void showEmpty() {
        adapter.setNewData((List<HealthGoodsListBean>) null);
        adapter.setEmptyView(emptyView);
        refreshLayout.finishRefresh();
    }

    @Override
    public void removeGoods(int pos) {
        ToastUtils.show("取消收藏成功");
        // Drops the row locally with a removal animation; no reload follows.
        adapter.getData().remove(pos);
        adapter.notifyItemRemoved(pos);
    }
}
