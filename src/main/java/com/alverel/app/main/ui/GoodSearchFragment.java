/*
 * Lists the goods found for a search term in a two-column grid and opens a product's detail page
 * when it is tapped. newInstance puts the term into the arguments, and initViews reads it into
 * address and finds the RecyclerView. initData then starts SearchPresenter.search with the term
 * before wiring the layout, spacing, adapter and click handling. The presenter answers through
 * showSearchResult, whose goods list becomes the adapter's data.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.SearchGoodAdapter;
import com.alverel.app.main.bean.GoodsInfo;
import com.alverel.app.main.bean.SearchGoodBean;
import com.alverel.app.main.bean.SearchResultBean;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.main.widget.JsBridge;

import java.util.ArrayList;
import java.util.List;

public class GoodSearchFragment extends AbsMvpFragment implements SearchView {

    /**
     * Search term taken from the arguments in initViews and passed to search in initData.
     */
    private String address;
    Context context;
    RecyclerView recyclerView ;
    private List<SearchGoodBean> goods = new ArrayList<>();
    private SearchGoodAdapter adapter;

    public GoodSearchFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createGoodSearchPresenter(context);
    }

    /**
     * 创建该Fragment的实例
     */
    public static GoodSearchFragment newInstance(String addressFrom) {
        Bundle args = new Bundle();
        // initViews reads this same key. Without arguments, getArguments() returns null and
        // initViews fails.
        args.putString("INTENT_EXTRA_KEY_ADDRESS_FROM", addressFrom);
        GoodSearchFragment fragment = new GoodSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    protected SearchPresenter createGoodSearchPresenter(Context context) {
        this.context = context;
        return new SearchPresenter(context);
    }

    @Override
    protected void initViews() {
        address = (String) getArguments().getString("INTENT_EXTRA_KEY_ADDRESS_FROM");
        recyclerView = getContentView().findViewById(R.id.rc_good_search);
    }

    @Override
    protected void initData() {
        ((SearchPresenter) getPresenter()).search(address);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        // This grid manager replaces the linear one set just above, so the list is laid out in two
        // columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // A tag stored under the RecyclerView's own id marks that the 9 dp spacing decoration is
        // already present. If initData runs again on the same view, no second decoration is added,
        // so the gaps do not double.
        if ((recyclerView.getTag(recyclerView.getId())) == null || !recyclerView.getTag(recyclerView.getId()).equals("addedDecoration")) {
            recyclerView.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(context, 9.0F), false));
            recyclerView.setTag(recyclerView.getId(), "addedDecoration");
        }

        adapter = new SearchGoodAdapter(goods);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_good_container) {
                    // Looks up the bean by the clicked position in the fragment's own adapter
                    // field, not in the callback parameter. Only taps on the ll_good_container
                    // child open the detail page, which receives the bean's sku id and id.
                    SearchGoodBean bean = (SearchGoodBean) GoodSearchFragment.this.adapter.getData().get(position);
                    JsBridge.getInstance(context).openShopDetail(bean.getSkuId(), bean.getId());
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_search;
    }

    @Override
    public void showSearchResult(SearchResultBean result) {
        // The adapter's list is replaced by the goods list carried in the search result.
        adapter.setNewData(result.getGoodsListBos());
    }

    @Override
    public void showGoods(List<GoodsInfo> goods) {

    }
}
