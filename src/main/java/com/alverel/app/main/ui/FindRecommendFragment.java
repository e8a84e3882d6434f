/*
 * Shows ArticleVideoBean items in a two-column staggered grid. initData calls the presenter's
 * onPageReset and then builds the adapter, the grid and its spacing. Results arrive in
 * showArticleVideos, which swaps the adapter's data. The fragment takes no arguments, and
 * FindFragment makes a new one each time its recommend tab is picked.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ArticleVideoAdapter;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;
import java.util.List;

public class FindRecommendFragment extends AbsMvpFragment<ArticleVideoPresenter> implements ArticleVideoView {
    RecyclerView recyclerView;
    Context context;
    private List<ArticleVideoBean> articles;
    private ArticleVideoAdapter adapter;

    @Override
    public void onClick(View v) {

    }

    public static FindRecommendFragment newInstance() {
        return new FindRecommendFragment();
    }

    @NonNull
    @Override
    protected ArticleVideoPresenter createPresenter(Context context) {
        this.context = context;
        return new ArticleVideoPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_follow;
    }

    @Override
    protected void initViews() {
        recyclerView = this.getRootView().findViewById(R.id.rc_find_follow);
        // With nested scrolling off, an enclosing scrolling parent handles the scroll gesture
        // instead of this list.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        getPresenter().onPageReset();
        articles = new ArrayList<>();
        adapter = new ArticleVideoAdapter(articles);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Items of view type 0 get no offsets. Every other item gets a 14dp top gap; the
                // left column (span 0) gets the full 11dp on its left and half on its right, and
                // the right column gets half on both sides. For example, with dp2px giving 33 for
                // 11dp, the halves come out as 16 through integer division.
                if (adapter.getItemViewType(parent.getChildAdapterPosition(view)) != 0) {
                    int itemPosition = ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
                    //设置控件之间的间距
                    outRect.top = DensityUtils.dp2px( getActivity(), 14);
                    if (itemPosition == 0) {
                        outRect.left = DensityUtils.dp2px( getActivity(), 11);
                        outRect.right = DensityUtils.dp2px( getActivity(), 11) / 2;
                    } else {
                        outRect.right = DensityUtils.dp2px( getActivity(), 11) / 2;
                        outRect.left = DensityUtils.dp2px( getActivity(), 11) / 2;
                    }
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView, false));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showArticleVideos(ArrayList<ArticleVideoBean> articleVideoBeans) {
        // Replaces the whole data set on each delivery, so repeated results do not pile up in the
        // list.
        adapter.setNewData(articleVideoBeans);
    }
}
