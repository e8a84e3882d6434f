/*
 * Shows the videos of one category in a two-column staggered grid. newInstance stores the category
 * id in the arguments, and initData reads it back and asks the presenter for that category's
 * videos. The presenter's answer arrives in showVideos, which swaps the adapter's data. Grid
 * spacing comes from an item decoration that skips items of view type 0.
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
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.ArticleVideoAdapter;
import com.alverel.app.main.bean.ArticleVideoBean;

import java.util.ArrayList;
import java.util.List;

public class FindDoctorLectureFragment extends AbsMvpFragment<VideoPresenter> implements VideoView2 {
    RecyclerView recyclerView;
    Context context;
    private List<ArticleVideoBean> articles;
    private ArticleVideoAdapter adapter;

    @Override
    public void onClick(View v) {

    }

    /**
     * The id stored here is the only input initData needs; a fragment built with the plain
     * constructor has no arguments, and getArguments() returns null for it.
     */
    public static FindDoctorLectureFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("INTENT_EXTRA_KEY_ARTICLE_CATEGORY_ID", categoryId);
        FindDoctorLectureFragment fragment = new FindDoctorLectureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    protected VideoPresenter createPresenter(Context context) {
        this.context = context;
        return new VideoPresenter(context);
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
        String category_id=getArguments().getString("INTENT_EXTRA_KEY_ARTICLE_CATEGORY_ID");
        getPresenter().loadVideos(category_id);
        articles = new ArrayList<>();
        adapter = new ArticleVideoAdapter(articles);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Items of view type 0 get no offsets at all; every other item gets a 14dp top gap
                // and side gaps chosen by its column.
                if (adapter.getItemViewType(parent.getChildAdapterPosition(view)) != 0) {
                    int itemPosition = ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
                    //设置控件之间的间距
                    outRect.top = DensityUtils.dp2px(getActivity(), 14);
                    // Span index 0 is the left column, which gets the full 11dp on its outer left
                    // and half of it on the inner right. For example, if dp2px gives 33 for 11dp,
                    // the left column gets left 33 and right 16 (integer division), and the right
                    // column gets 16 on both sides.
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
    public void showVideos(ArrayList<ArticleVideoBean> videos) {
        // Replaces the adapter's whole data set with the delivered list rather than appending to
        // it.
        adapter.setNewData(videos);
    }
}
