/*
 * Two-pane category browser: the left list shows the top-level categories loaded for TRT_SELF_RUN,
 * and the right three-column grid shows the sub-categories of the selected one. onCategoriesLoaded
 * marks the first category as selected, fills the grid from it, builds the grid adapter and
 * requests FRONT_BANNER banners. onBannersLoaded places those banners above the grid as a header.
 * Tapping a left item moves the selection and swaps the grid contents in place. Tapping a grid
 * child opens the goods filter list route with that sub-category's id, and the search field opens
 * GoodSearchActivity.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.pager.AutoScrollViewPager;
import com.alverel.app.mall.R;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.mall.navigation.ActivityNavigator;
import com.alverel.app.mall.ui.mall.adapter.BannerPagerAdapter;
import com.alverel.app.mall.ui.mall.adapter.CategoryFirstAdapter;
import com.alverel.app.mall.ui.mall.adapter.CategorySecondAdapter;
import com.alverel.app.mall.ui.mall.bean.TRTJKApiBannerRequestBean;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.GoodsCategoryInfo;
import com.alverel.app.mall.ui.mall.model.GoodsCategorySecondInfo;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_mall/mall_goods_category")
public class MallCategoryActivity extends AbsMvpActivity<MallCategoryPresenter> implements MallCategoryView {

    TextView titleView;

    Toolbar toolbar;

    private RecyclerView firstRecyclerView;
    private RecyclerView secondRecyclerView;

    private CategoryFirstAdapter firstAdapter;
    private CategorySecondAdapter secondAdapter;

    private Context context;

    private View bannerView;

    /**
     * Both lists are handed to their adapters, so they are changed in place and followed by notify
     * calls rather than replaced.
     */
    private List<GoodsCategoryInfo> categories = new ArrayList<>();
    private List<GoodsCategorySecondInfo> subCategories = new ArrayList<>();

    /**
     * Index of the last tapped top-level category; 0 matches the first item, which is marked
     * selected on load.
     */
    private int selectedIndex = 0;

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_mall_category;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.goods_category);
        firstRecyclerView = findViewById(R.id.rv_category_first);
        secondRecyclerView = findViewById(R.id.rv_category_second);
    }

    @Override
    protected void initData() {
        // The reply arrives in onCategoriesLoaded, which also builds the grid and requests
        // banners.
        getPresenter().loadCategories("TRT_SELF_RUN");
    }

    @Override
    protected void initListener() {
        // Handled by this activity's onClick, which opens the search screen.
        findViewById(R.id.tv_search).setOnClickListener(this);
        firstAdapter = new CategoryFirstAdapter(categories);
        firstRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        firstRecyclerView.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then sets only the tapped one, so one category stays
                // highlighted; tapping index 2, for example, leaves only categories[2] selected
                // and shows its sub-list on the right.
                selectedIndex = position;
                for (GoodsCategoryInfo categoryInfo: categories) {
                    categoryInfo.setSelected(false);
                }
                categories.get(position).setSelected(true);

                // Refilled rather than replaced, because the grid adapter holds this same list.
                subCategories.clear();
                subCategories.addAll(categories.get(selectedIndex).getSubList());
                secondAdapter.notifyDataSetChanged();

                firstAdapter.notifyDataSetChanged();
            }
        });
    }
    protected boolean showBackButton() {
        return true;
    }

    @NonNull
    @Override
    protected MallCategoryPresenter createPresenter(Context context) {
        this.context = context;
        return new MallCategoryPresenter(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search) {
            Intent intent = new Intent(context, GoodSearchActivity.class);
            ActivityNavigator.start(context, intent, false);
        }
    }

    private void showBanner(List<BannerInfo> banners) {
        // Inflated against the grid so it gets layout params, but not attached; addHeaderView puts
        // it above the sub-categories, with a 10dp margin between banner pages.
        bannerView = LayoutInflater.from(context).inflate(R.layout.item_goods_category_banner_layout, secondRecyclerView, false);
        AutoScrollViewPager pager = bannerView.findViewById(R.id.vp_banner);
        pager.setAdapter(new BannerPagerAdapter(context, banners));
        pager.setPageMargin(context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        secondAdapter.addHeaderView(bannerView);
    }

    @Override
    public void onCategoriesLoaded(AliListResult<GoodsCategoryInfo> result) {
        // The first category is flagged before the items are copied, so the left list opens with
        // it highlighted.
        result.getData().get(0).setSelected(true);
        categories.addAll(result.getData());
        firstAdapter.notifyDataSetChanged();
        TRTJKApiBannerRequestBean banner = new TRTJKApiBannerRequestBean();
        banner.setBannerLocation("FRONT_BANNER");
        getPresenter().loadBanners(banner);
        subCategories.clear();
        if (categories.size() > 0) {
            subCategories.addAll(categories.get(0).getSubList());
            // The grid adapter is created only here, once categories arrive; the left-list clicks
            // and onBannersLoaded use it afterwards.
            secondAdapter = new CategorySecondAdapter(subCategories);
            secondRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            secondRecyclerView.addItemDecoration(new GridSpacingDecoration(3, 10, false));
            secondRecyclerView.setAdapter(secondAdapter);
            secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens GoodsFilterListActivity by its route path, passing the sub-category id
                    // as a string under the key that activity reads.
                    Postcard postcard = ARouter.getInstance().build("/module_mall/mall_goods_filter_list");
                    postcard.withString("INTENT_EXTRA_KEY_CATEGORY_ID", subCategories.get(position).getId() + "");
                    postcard.navigation();
                }
            });
        }
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> banners) {
        // Adds the banner header, then refreshes the grid.
        showBanner(banners);
        secondAdapter.notifyDataSetChanged();
    }

}
