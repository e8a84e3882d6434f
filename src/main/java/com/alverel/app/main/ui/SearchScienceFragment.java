/*
 * Shows article and video search results in a two-column staggered grid. newInstance stores
 * addressFrom in the arguments, and initViews reads it and finds the RecyclerView. initData starts
 * the search through SearchResultPresenter before building the adapter, the item spacing and the
 * empty view. Results come back through showSearchResult, which hands them to the adapter, so it
 * relies on initData having created the adapter.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ArticleVideoAdapter;
import com.alverel.app.main.bean.ArticleVideoBean;
import com.alverel.app.main.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchScienceFragment extends AbsMvpFragment implements SearchResultView {
    RecyclerView recyclerView;

    private ArticleVideoAdapter adapter;
    /**
     * Empty list the adapter starts with, before any results arrive.
     */
    private List<ArticleVideoBean> articles;
    private String addressFrom;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static SearchScienceFragment newInstance(String addressFrom) {
        Bundle args = new Bundle();
        args.putString("INTENT_EXTRA_KEY_ADDRESS_FROM", addressFrom);
        SearchScienceFragment fragment = new SearchScienceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    Context context;

    @NonNull
    protected SearchResultPresenter newPresenter(Context context) {
        this.context = context;
        return new SearchResultPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_follow;
    }

    @Override
    protected void initViews() {
        addressFrom = getArguments().getString("INTENT_EXTRA_KEY_ADDRESS_FROM");
        recyclerView = getContentView().findViewById(R.id.rc_find_follow);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        ((SearchResultPresenter) getPresenter()).search(addressFrom);

        articles = new ArrayList<>();

        adapter = new ArticleVideoAdapter(articles);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        RecyclerView.ItemDecoration itemDecoration;
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Items whose view type is 0 get no offsets; all others get 30 of top spacing and
                // side spacing that depends on their column.
                int itemViewType = adapter.getItemViewType(parent.getChildAdapterPosition(view));
                if (itemViewType != 0) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();
                    outRect.top = DensityUtils.dpToPx(getActivity(), 30);
                    // The left column gets the full 11 on its outer edge and half between columns,
                    // while the right column gets half on both sides. If 11 converts to 33 px, the
                    // left item gets 33 and 16 (integer division) and the right item 16 and 16, so
                    // the gap between columns is 32 and the right edge is 16.
                    if (spanIndex == 0) {
                        outRect.left = DensityUtils.dpToPx(getActivity(), 11);
                        outRect.right = DensityUtils.dpToPx(getActivity(), 11) / 2;
                    } else {
                        outRect.right = DensityUtils.dpToPx(getActivity(), 11) / 2;
                        outRect.left = DensityUtils.dpToPx(getActivity(), 11) / 2;
                    }
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // The RecyclerView is passed only so layout parameters resolve; with attachToRoot false
        // the view is not added to it here.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView, false);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSearchResult(SearchResultBean bean) {
        // A null result is ignored, so whatever the adapter already shows stays on screen.
        if (null != bean) {
            adapter.setNewData(bean.getFound());
        }
    }

    @Override
    public void onClick(View v) {
    }
}
