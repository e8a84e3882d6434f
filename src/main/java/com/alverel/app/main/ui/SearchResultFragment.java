/*
 * Shows search results as a two-page ViewPager with a strip of tab titles above it. newInstance
 * stores addressFrom in the arguments, and initViews reads it back and hands it to
 * SearchPagerAdapter, which supplies the pages. initMagicIndicator then builds one title view and
 * one line indicator per page from titles and binds the strip to the pager. It therefore has to
 * run after viewPager is found and given its adapter. The presenter is made through
 * createPresenter and newPresenter, which also keeps the context.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.SearchPagerAdapter;
import com.alverel.app.main.bean.SearchResultBean;
import com.alverel.app.main.widget.magicindicator.ColorSizeTransitionPagerTitleView;
import com.alverel.app.main.widget.magicindicator.CommonNavigator;
import com.alverel.app.main.widget.magicindicator.CommonNavigatorAdapter;
import com.alverel.app.main.widget.magicindicator.IPagerIndicator;
import com.alverel.app.main.widget.magicindicator.IPagerTitleView;
import com.alverel.app.main.widget.magicindicator.LinePagerIndicator;
import com.alverel.app.main.widget.magicindicator.MagicIndicator;
import com.alverel.app.main.widget.magicindicator.SimplePagerTitleView;
import com.alverel.app.main.widget.magicindicator.ViewPagerHelper;

import java.util.Arrays;
import java.util.List;

public class SearchResultFragment extends AbsMvpFragment implements SearchView2 {

    /**
     * Tab labels in page order; both the title text and the indicator width rule read from these
     * entries.
     */
    private static final String[] titleArray = {"商品", "科普"};

    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    private SearchPagerAdapter adapter;
    private String addressFrom;

    /**
     * Fixed-size list backed by titleArray, read by page position 0 and 1.
     */
    private List<String> titles = Arrays.asList(titleArray);

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static SearchResultFragment newInstance(String addressFrom) {
        Bundle args = new Bundle();
        args.putString("INTENT_EXTRA_KEY_ADDRESS_FROM", addressFrom);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Set only as a side effect of newPresenter, so it stays null until the presenter has been
     * created.
     */
    Context context;

    @NonNull
    protected SearchPresenter2 newPresenter(Context context) {
        this.context = context;
        return new SearchPresenter2(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initViews() {
        // Reads the key written by newInstance, so both places must use the same string.
        addressFrom = getArguments().getString("INTENT_EXTRA_KEY_ADDRESS_FROM");
        viewPager = getContentView().findViewById(R.id.viewpager_search);
        magicIndicator = getContentView().findViewById(R.id.magic_indicator);
        // Pages are managed by this fragment's child fragment manager.
        adapter = new SearchPagerAdapter(getChildFragmentManager(), addressFrom);
        viewPager.setAdapter(adapter);

        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Must not exceed titles.size(): getTitleView and getIndicator index titles with
                // every position from zero up to this count minus one, and titleArray holds
                // exactly two entries.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorSizeTransitionPagerTitleView = new
                        ColorSizeTransitionPagerTitleView(context);
                colorSizeTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.c425152));
                colorSizeTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.c425152));
                // Normal and selected colors are the same resource, so what this code sets apart
                // for a selected title is the text size, 16 against 14.
                colorSizeTransitionPagerTitleView.setmSelectTextSize(16);
                colorSizeTransitionPagerTitleView.setmNormalTextSize(14);
                colorSizeTransitionPagerTitleView.setText(titles.get(index));
                colorSizeTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so tapping a title moves the
                        // pager to that title's own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorSizeTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context, int i) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                Log.d(TAG, "==getIndicator: " + indicator.getSelectPosition());
                // Both current titles are two characters long, so each indicator takes the first
                // branch below and gets the 32 width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                // The line width grows by 16 per title character: 2 chars give 32, 3 give 48 and 4
                // give 64, each passed through DensityUtil.dp2px. Titles of any other length keep the
                // indicator's default width.
                if (titles.get(i).length() == 2) {
                    indicator.setLineWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(32.0F));
                } else if (titles.get(i).length() == 4) {
                    indicator.setLineWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(64.0F));
                } else if (titles.get(i).length() == 3) {
                    indicator.setLineWidth(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(48.0F));
                }

                // Height, vertical offset and corner radius are the same for every page, unlike
                // the width, which depends on the title length.
                indicator.setLineHeight(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(7.0F));
                indicator.setYOffset(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(3.0F));
                indicator.setRoundRadius(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(4.0F));
                indicator.setColors(getResources().getColor(R.color.cfc9800));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE puts dividers only between titles. With two titles there is one gap,
        // whose width is 80 passed through DensityUtil.dp2px.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so this divider only adds blank space;
        // its intrinsic width is the only thing overridden.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(80.0F);
            }
        });
        // Binding comes last, after the navigator is attached to the indicator and the pager
        // already has its adapter.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initData() {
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

    /**
     * Left empty: this fragment receives the presenter's callback as a SearchView2 but passes
     * nothing on, and its pages get only addressFrom through the adapter.
     */
    @Override
    public void showSearchResult(SearchResultBean bean) {
    }
}
