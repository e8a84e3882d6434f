/*
 * Shows the videos of one category in a two-column staggered grid. newInstance stores the category
 * id in the arguments, and initData reads it back, asks CategoryVideoPresenter to load that
 * category, then builds the adapter, layout manager and spacing. Results come back through
 * showCategoryVideos, which hands them to the adapter. initData uses the RecyclerView that
 * initViews finds, so initViews must run first, and showCategoryVideos needs the adapter that
 * initData creates.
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
import com.alverel.app.framework.base.presenter.MvpPresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ArticleVideoAdapter;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;
import java.util.List;

public class FindScienceFragment extends AbsMvpFragment implements CategoryVideoView {

    RecyclerView recyclerView;
    Context context;
    private ArticleVideoAdapter adapter;
    private List<ArticleVideoBean> articles;

    public FindScienceFragment() {
        // Required empty public constructor
    }

    @NonNull
    @Override
    protected MvpPresenter createPresenter(Context context) {
        return createFindSciencePresenter(context);
    }

    /**
     * 创建该Fragment的实例
     *
     * @return 该Fragment的实例
     */
    public static FindScienceFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        // This key must match the one initData reads. A fragment made with the plain constructor
        // has no arguments, so getArguments() returns null and initData fails.
        args.putString("INTENT_EXTRA_KEY_ARTICLE_CATEGORY_ID", categoryId);
        FindScienceFragment fragment = new FindScienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    protected CategoryVideoPresenter createFindSciencePresenter(Context context) {
        this.context = context;
        return new CategoryVideoPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rc_find_follow);
        // Nested scrolling is off, so the grid does not feed its scrolling into a nested-scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        String categoryId = getArguments().getString("INTENT_EXTRA_KEY_ARTICLE_CATEGORY_ID");
        ((CategoryVideoPresenter) getPresenter()).loadCategoryVideos(categoryId);
        articles = new ArrayList<>();
        adapter = new ArticleVideoAdapter(articles);
        // Two vertical columns. Each item goes into whichever column is shorter, so rows in the
        // two columns need not line up.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // getChildAdapterPosition() ：获取View对应的position
                int itemViewType = adapter.getItemViewType(parent.getChildAdapterPosition(view));
                // Items whose view type is 0 get no spacing. Every other item gets a 14 dp top gap
                // and side gaps chosen by its column.
                if (itemViewType != 0) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.getSpanIndex();
                    outRect.top = DensityUtils.dp2px(getActivity(), 14.0F);
                    // Column 0 gets the full 11 dp gap on its outer left edge and half of it on
                    // its right. Column 1 gets half on both sides. For example, if dp2px returns
                    // 33 for 11 dp, integer division gives 16. The left column then gets left 33
                    // and right 16, the right column gets 16 and 16, and the gap between the
                    // columns is 32.
                    if (spanIndex == 0) {
                        outRect.left = DensityUtils.dp2px(getActivity(), 11.0F);
                        outRect.right = DensityUtils.dp2px(getActivity(), 11.0F) / 2;
                    } else {
                        outRect.right = DensityUtils.dp2px(getActivity(), 11.0F) / 2;
                        outRect.left = DensityUtils.dp2px(getActivity(), 11.0F) / 2;
                    }
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // The empty view is inflated with the RecyclerView as parent, for its layout params, but
        // is not attached to it, since attachToRoot is false.
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view_conpon_list, recyclerView, false));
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
        return R.layout.fragment_find_follow;
    }

    @Override
    public void showCategoryVideos(ArrayList<ArticleVideoBean> result) {
        // Receives the loaded list through the CategoryVideoView callback and passes the whole
        // list to the adapter in one call.
        adapter.setNewData(result);
    }
}
