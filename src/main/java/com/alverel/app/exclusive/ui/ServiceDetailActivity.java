/*
 * Shows a service's detail page. loadData sends the goods and store ids from the launching intent
 * to the presenter, and showGoodsDetail receives the result, keeps it and fills the image banner.
 * A scrollable TabLayout of ten named tabs is linked both ways to a RecyclerView that has one
 * title row per tab plus a trailing spacer row: picking a tab scrolls that row to the top, and
 * scrolling the list moves the tab indicator to the first visible row. The tabNames array is the
 * shared state that fixes the tab texts, the row count and the footer's position.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ServiceDetailConfig;
import com.alverel.app.exclusive.adapter.ServiceDetailHeaderHolder;
import com.alverel.app.exclusive.data.GoodsComment;
import com.alverel.app.exclusive.data.GoodsDetailInfo;
import com.alverel.app.exclusive.data.GoodsDetailParam;
import com.alverel.app.exclusive.view.StickyNestedScrollLayout;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.widget.GlideImageLoader;
import com.alverel.app.framework.widget.loading.LoadingView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_exclusive/service_detail")
public class ServiceDetailActivity extends AbsMvpActivity implements ServiceDetailView {
    /**
     * Tag values given to the tabs in addTabs; each constant equals the position of its tab, so
     * tag and position always agree.
     */
    private class TabIndex {
        public static final int TAB_0 = 0;
        public static final int TAB_1 = 1;
        public static final int TAB_2 = 2;
        public static final int TAB_3 = 3;
        public static final int TAB_4 = 4;
        public static final int TAB_5 = 5;
        public static final int TAB_6 = 6;
        public static final int TAB_7 = 7;
        public static final int TAB_8 = 8;
        public static final int TAB_9 = 9;
    }

    StickyNestedScrollLayout stickyScrollLayout;

    private RecyclerView recyclerView;

    private TabLayout tabLayout;

    Banner banner;

    Toolbar toolbar;
    TextView toolbarTitle;

    TextView goodsName;

    TextView goodsPrice;

    TextView specValue;

    TextView storeName;

    TextView storeAddress;

    TextView originalPrice;

    TextView saleCount;

    TextView serviceTime;

    TextView serviceScore;

    TextView speedScore;

    TextView mannerScore;

    ImageView shareIcon;

    TextView freightText;

    ServiceDetailHeaderHolder dataHelper;

    LoadingView loadingView;

    private LinearLayoutManager layoutManager;
    private ServiceDetailAdapter adapter;

    List<GoodsComment> goodsComments = new ArrayList<GoodsComment>();

    private int selectedIndex = TabIndex.TAB_0;

    private GoodsDetailInfo detailInfo;

    private RxPermissions permissions = new RxPermissions(this);

    private List<String> tabTitles;

    private ServiceDetailConfig goodsHelper;

    /**
     * One entry per tab and per title row; its length (10) also sets the adapter's footer position
     * and item count, so adding a name needs a matching tab in addTabs and a case in bindTitle.
     */
    private String[] tabNames = {"便民生活", "财富管理", "资金往来", "购物娱乐", "教育公益", "滴滴出行", "飞猪旅行", "大麦盒子", "租房买房", "第三方服务"};

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Routes through an overridable factory so the presenter can be replaced; loadData and
        // showGoodsDetail rely on it being a ServiceDetailPresenter.
        return createServiceDetailPresenter(context);
    }

    @NonNull
    protected ServiceDetailPresenter createServiceDetailPresenter(Context context) {
        return new ServiceDetailPresenter(context);
    }

    /**
     * View.setOnScrollChangeListener below exists only from API 23, which is why this method is
     * marked for Marshmallow and up.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(this.toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.sevice_detail);

        loadingView = (LoadingView) findViewById(R.id.loading_view);

        banner = (Banner) findViewById(R.id.view_banner);
        goodsName = (TextView) findViewById(R.id.tv_goods_name);
        goodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        specValue = (TextView) findViewById(R.id.tv_specvalue);
        serviceScore = (TextView) findViewById(R.id.tv_service_score);
        speedScore = (TextView) findViewById(R.id.tv_speed_score);
        mannerScore = (TextView) findViewById(R.id.tv_manner_score);
        findViewById(R.id.ll_credit_protection).setOnClickListener(this);
        findViewById(R.id.tv_buy_now).setOnClickListener(this);
        findViewById(R.id.ll_goods_detail_share).setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        stickyScrollLayout = (StickyNestedScrollLayout) findViewById(R.id.stickyNestScrollLayout);

        // 40dp is converted to pixels for the screen density before being handed to the sticky
        // scroll layout.
        stickyScrollLayout.setHeaderRetainHeight(DensityUtils.dp2px(this, 40.0F));

        // Tabs are added before the selection listener is registered below, so adding them does
        // not trigger any list scrolling.
        addTabs();

        adapter = new ServiceDetailAdapter();
        //设置布局管理器
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置Adapter
        recyclerView.setAdapter(adapter);
        // Scroll-to-tab direction: on every scroll the first visible row position is used as the
        // tab index, e.g. row 3 at the top highlights the fourth tab.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                tabLayout.setScrollPosition(layoutManager.findFirstVisibleItemPosition(), 0f, true);
            }
        });
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_CF995F));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.c808080), ContextCompat.getColor(this, R.color.color_CF995F));
        // Tab-to-scroll direction: the tab's position equals its row index, and offset 0 puts that
        // row at the very top of the list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //点击tab之后，recyclerview内部的联动
                layoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected boolean isTitleBarEnabled() {
        return true;
    }

    /**
     * Scrollable mode lets all ten tabs keep their natural width instead of being squeezed to fit
     * the screen.
     */
    private void addTabs() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        tabLayout.addTab(tabLayout.newTab().setText(tabNames[0]).setTag(TabIndex.TAB_0));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[1]).setTag(TabIndex.TAB_1));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[2]).setTag(TabIndex.TAB_2));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[3]).setTag(TabIndex.TAB_3));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[4]).setTag(TabIndex.TAB_4));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[5]).setTag(TabIndex.TAB_5));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[6]).setTag(TabIndex.TAB_6));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[7]).setTag(TabIndex.TAB_7));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[8]).setTag(TabIndex.TAB_8));
        tabLayout.addTab(tabLayout.newTab().setText(tabNames[9]).setTag(TabIndex.TAB_9));
    }

    @Override
    protected void loadData() {
        // A missing extra yields -1 for either id, and that value is passed to the presenter
        // unchanged.
        int goodsId = getIntent().getIntExtra("id", -1);

        int storeId = getIntent().getIntExtra("store_id", -1);
        GoodsDetailParam goodsDetailParam = new GoodsDetailParam();
        goodsDetailParam.setGoodsId(goodsId);
        goodsDetailParam.setStoreId(storeId);
        ((ServiceDetailPresenter) getPresenter()).getGoodsDetail(goodsDetailParam);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected int getLayoutId() {
        // The transparent bar styling is applied as a side effect each time the layout id is
        // requested.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_service_detail;
    }

    @Override
    public void showGoodsDetail(GoodsDetailInfo result) {
        Log.e(TAG, "updateUI: " + result.toString());
        detailInfo = result;
        // The comments are stored here but are not bound to any view in this class.
        goodsComments = result.getGoodsComments();

        List<Object> imageList = new ArrayList<Object>();
        List<?> carouselImages = detailInfo.getGoodsCarouselImages();
        // Copies the carousel entries into a List<Object> so they can be passed to the banner.
        for (int i = 0; i < carouselImages.size(); i++) {
            imageList.add(carouselImages.get(i));
        }
        // The banner is configured and started only when there is at least one image; with an
        // empty carousel it is left untouched.
        if (imageList.size() > 0) {
            banner.setImages(imageList).setImageLoader(new GlideImageLoader()).start();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Inner class so it can read tabNames and the activity's recyclerView. Rows 0–9 are title rows
     * and row 10 is a blank footer.
     */
    public class ServiceDetailAdapter extends RecyclerView.Adapter {
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_FOOTER = 2;
        /**
         * Heights in pixels, both 0 until a title row has been laid out; they are read when the
         * footer is created.
         */
        private int recyclerHeight, itemHeight;


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == TYPE_ITEM) {
                final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
                // Posting defers the reads until after the row has been laid out, when getHeight
                // returns real sizes instead of 0.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerHeight = recyclerView.getHeight();
                        itemHeight = itemView.getHeight();
                    }
                });
                viewHolder = new TitleViewHolder(itemView);
            } else { // TYPE_FOOTER
                View footer = new View(parent.getContext());
                // The footer fills the list height minus one title row. With a 1200px list and
                // 100px rows it is 1100px, which leaves room for the last title to scroll to the
                // top. If no title row has been measured yet, both values are 0 and the footer has
                // height 0.
                footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerHeight - itemHeight));
                viewHolder = new SpacerViewHolder(footer);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Position tabNames.length is the footer, which has nothing to bind. All other
            // positions hold TitleViewHolders.
            if (position != tabNames.length) {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.bindTitle(position);
            }
        }

        @Override
        public int getItemCount() {
            // Ten title rows plus one footer gives 11.
            return tabNames.length + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only the last position, 10, is the footer; positions 0–9 are titles.
            return position == tabNames.length ? TYPE_FOOTER : TYPE_ITEM;
        }

        class SpacerViewHolder extends RecyclerView.ViewHolder {
            public SpacerViewHolder(View itemView) {
                super(itemView);
            }
        }

        class TitleViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;

            public TitleViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.title);
            }

            /**
             * Shows the name with its index, e.g. position 3 gives tabNames[3] + " 3". Positions
             * outside 0–9 leave the old text in place.
             */
            public void bindTitle(int position) {
                switch (position) {
                    case 0:
                        titleView.setText(tabNames[0] + " " + 0);
                        break;
                    case 1:
                        titleView.setText(tabNames[1] + " " + 1);
                        break;
                    case 2:
                        titleView.setText(tabNames[2] + " " + 2);
                        break;
                    case 3:
                        titleView.setText(tabNames[3] + " " + 3);
                        break;
                    case 4:
                        titleView.setText(tabNames[4] + " " + 4);
                        break;
                    case 5:
                        titleView.setText(tabNames[5] + " " + 5);
                        break;
                    case 6:
                        titleView.setText(tabNames[6] + " " + 6);
                        break;
                    case 7:
                        titleView.setText(tabNames[7] + " " + 7);
                        break;
                    case 8:
                        titleView.setText(tabNames[8] + " " + 8);
                        break;
                    case 9:
                        titleView.setText(tabNames[9] + " " + 9);
                        break;
                }

            }
        }
    }

}
