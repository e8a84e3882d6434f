/*
 * Builds the home screen list as a multi-type adapter. Each MultipleBean reports a view type from
 * 1 to 6, and convert passes it to one bind method for the detection, food, doctor, service, goods
 * or store section. Nested RecyclerViews get new child adapters on every bind, while item
 * decorations are added only once per view, marked by a view tag. The two ViewPager sections host
 * fragments in the home fragment's child fragment manager. Clicks lead to ARouter paths,
 * MainActivity tab selection or a local broadcast.
 */
package com.alverel.app.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alverel.app.framework.ApiConfig;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.framework.bean.CustomizationBean;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.framework.utils.UserUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.bean.CloudDoctorInfoBean;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.bean.MultipleBean;
import com.alverel.app.main.bean.ServiceInfoBean;
import com.alverel.app.main.decoration.GridSpacingDecoration;
import com.alverel.app.main.helper.MainFactory;
import com.alverel.app.main.ui.HomeFragment;
import com.alverel.app.main.ui.MainActivity;
import com.alverel.app.main.widget.magicindicator.ColorTransitionPagerTitleView;
import com.alverel.app.main.widget.magicindicator.CommonNavigator;
import com.alverel.app.main.widget.magicindicator.CommonNavigatorAdapter;
import com.alverel.app.main.widget.magicindicator.IPagerIndicator;
import com.alverel.app.main.widget.magicindicator.IPagerTitleView;
import com.alverel.app.main.widget.magicindicator.LinePagerIndicator;
import com.alverel.app.main.widget.magicindicator.MagicIndicator;
import com.alverel.app.main.widget.magicindicator.ViewPagerHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<MultipleBean,BaseViewHolder> {
    /**
     * Supplies the context for the broadcast manager and the child fragment manager that hosts the
     * pager pages.
     */
    HomeFragment fragment ;
    /**
     * Taken from the fragment's context in the constructor, so the fragment needs a context when
     * the adapter is built.
     */
    private LocalBroadcastManager broadcastManager;

    private static final String[] TAB_TITLES = new String[]{"康悦门店", "体检机构", "医院/医馆"};
    /**
     * Titles for the store tabs in setupMagicIndicator. Their count matches the 3 returned by its
     * getCount, and each title's character length selects its indicator width.
     */
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);


    public HomeAdapter(List data, HomeFragment fragment) {
        super(data);
        this.fragment = fragment;
        // The type numbers registered here are the ones convert switches on. A new section needs
        // both an entry here and a case there.
        addItemType(1, R.layout.home_item_profession_detection_layout);//专业检测
        addItemType(2, R.layout.home_item_recommend_food_layout);//食疗推荐
        addItemType(3, R.layout.home_item_recommend_doctor_layout);//专家
        addItemType(4, R.layout.home_item_recommend_service);//服务
        addItemType(5, R.layout.home_item_goods_recommend_layout_home);//商城
        addItemType(6, R.layout.home_item_more_store_layout);//更多门店
        broadcastManager = LocalBroadcastManager.getInstance(fragment.getContext());

    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleBean item) {
        // Dispatches on the holder's view type. A type outside 1 to 6 is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                bindDetectionView(helper, item);
                break;
            case 2:
                bindFoodView(helper, item);
                break;
            case 3:
                bindDoctorView(helper, item);
                break;
            case 4:
                bindServiceView(helper, item);
                break;
            case 5:
                bindGoodsView(helper, item);
                break;
            case 6:
                bindStoreView(helper, item);
                break;
        }
    }

    /**
     * Shows the service list horizontally with 10dp gaps and links the book button to the store
     * detail route with a fixed store id.
     */
    private void bindServiceView(final BaseViewHolder helper, MultipleBean<List<ServiceInfoBean>> item) {
        RecyclerView rv = helper.getView(R.id.rv_recommend_service);
        // The layout manager is replaced on every bind, so the nested list's scroll position is
        // not kept across binds.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Decorations stack up on a RecyclerView, so a tag keyed by the view's own id records that
        // one was added. A rebound holder then skips adding a second divider.
        if (rv.getTag(rv.getId()) == null || !rv.getTag(rv.getId()).equals("addedDecoration")) {
            rv.addItemDecoration(new ListDividerDecoration(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    DensityUtils.dp2px(mContext, 10),
                    mContext.getResources().getColor(R.color.windowBackgroundColor)));
            rv.setTag(rv.getId(), "addedDecoration");
        }
        // A new child adapter is built from the item's body on every bind.
        rv.setAdapter(new RecommendServiceAdapter(item.getBody()));

        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //todo 服务列表
            }
        });

        helper.getView(R.id.tv_service_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store detail route with an int extra. The detection section's
                // book-store button uses the same route and id.
                ARouter.getInstance()
                        .build("/moudle_main/store_detail")
                        .withInt("INTENT_EXTRA_KEY_STORE_ID", 41)
                        .navigation();
            }
        });

    }

    /**
     * 私制
     */
    private void bindFoodView(BaseViewHolder helper, MultipleBean<List<CustomizationBean>> item) {

        // Each check guards the next one. A missing or empty body, or a blank first copywriting,
        // leaves the title text unchanged. For example, a body with one bean whose copywriting is
        // "" skips setText.
        if (item != null
                && item.getBody() != null
                && item.getBody() != null
                && item.getBody().size() > 0
                && item.getBody().get(0) != null
                && item.getBody().get(0).getCopywriting() != null
                && !TextUtils.isEmpty(item.getBody().get(0).getCopywriting())) {
            helper.setText(R.id.tv_customization_title,item.getBody().get(0).getCopywriting());
        }

        RecyclerView rv = helper.getView(R.id.rv_recommend_food);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // Uses the same add-once tag as the service list, here with 5dp gaps.
        if (rv.getTag(rv.getId()) == null || !rv.getTag(rv.getId()).equals("addedDecoration")) {
            rv.addItemDecoration(new ListDividerDecoration(
                    mContext,
                    LinearLayoutManager.HORIZONTAL,
                    DensityUtils.dp2px(mContext, 5),
                    mContext.getResources().getColor(R.color.windowBackgroundColor)));
            rv.setTag(rv.getId(), "addedDecoration");
        }
        // item.getBody() is passed straight to the adapter, so this line runs even when the title
        // check above failed.
        rv.setAdapter(new CustomizationAdapter(item.getBody()));
        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/moudle_main/zhima_make")
                        .navigation();
            }
        });
    }





    private void bindStoreView(BaseViewHolder helper, MultipleBean item) {

        // The store tabs are pages of the home fragment, in its child fragment manager.
        ViewPager viewPager = helper.getView(R.id.viewpager_store);
        MagicIndicator magicIndicator = helper.getView(R.id.magic_indicator);
        Log.d(TAG, "--setFamoutStore: "+viewPager+"---"+magicIndicator);
        // A new pager adapter is set on every bind, and the indicator is then rebuilt against this
        // pager.
        viewPager.setAdapter(new MainPagerAdapter(fragment.getChildFragmentManager()));

        // Builds the three store tabs and binds the indicator to this pager.
        setupMagicIndicator(viewPager, magicIndicator);

    }

    private void bindGoodsView(BaseViewHolder helper, MultipleBean<List<GoodsInfoBean>> item) {
        RecyclerView rv = helper.getView(R.id.rv_recommend_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The list is laid out in a two-column grid, matching the span count of 2 given to
        // GridSpacingDecoration.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        if (rv.getTag(rv.getId()) == null || !rv.getTag(rv.getId()).equals("addedDecoration")) {
            // 添加ItemDecoration
            rv.addItemDecoration(new GridSpacingDecoration(2, DensityUtils.dp2px(mContext, 9), false));
            rv.setTag(rv.getId(), "addedDecoration");
        }
        rv.setAdapter(new GoodsAdapter(item.getBody()));

        helper.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the main screen to tab index 2 through the MainActivity instance.
                MainActivity mainActivity = MainActivity.getInstance();
                mainActivity.selectTab(2);
            }
        });
    }

    private void bindDoctorView(BaseViewHolder helper, MultipleBean<List<CloudDoctorInfoBean>> item) {
        RecyclerView rv = helper.getView(R.id.rv_recommend_doctor);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        List<CloudDoctorInfoBean> homePageShowData = item.getBody();
        List<CloudDoctorInfoBean> doctorInfoBeans = new ArrayList<>();
        // Keeps only doctors whose getHomePageDisplay() is 1, in their original order. For
        // example, flags [1,0,1] keep the first and third doctors.
        for (int i=0;i<homePageShowData.size();i++){
            if (homePageShowData.get(i).getHomePageDisplay() == 1){
                doctorInfoBeans.add(homePageShowData.get(i));
            }
        }
        //最后一个显示全部专家
        doctorInfoBeans.add(null);
        // The list handed on always ends with the added null, so its size is the number of matches
        // plus one. Two matches give 3 items, and no matches give 1 item. The child adapter
        // receives a null element in the last position.
        rv.setAdapter(new RecommendDoctorAdapter(doctorInfoBeans));
        helper.getView(R.id.iv_doctor_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/moudle_main/zhima_specialist")
                        .navigation();
            }
        });
    }

    /**
     * Ties the detection and trace headers to a two-page pager. Tapping a header moves the pager,
     * and selecting a page changes which labels are highlighted and which action area is shown.
     */
    private void bindDetectionView(final BaseViewHolder helper, MultipleBean item) {
        final ViewPager viewPager = helper.getView(R.id.viewpager_detection);
        final LinearLayout llDetection = helper.getView(R.id.ll_detection);
        LinearLayout llTrace = helper.getView(R.id.ll_trace);

        // A new pager adapter is set on every bind. HomeTabPagerAdapter gives page 0 for detection
        // and page 1 for trace.
        viewPager.setAdapter(new HomeTabPagerAdapter(fragment.getChildFragmentManager()));
        // setOnPageChangeListener replaces any listener set by an earlier bind, so recycled
        // holders do not collect extra listeners.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows the detection action area, hides the no-device panel, colors the
                // detection labels cffffff and gives the trace labels the translucent color. Any
                // other page reverses both. These values are set only on a page change, so before
                // the first change the layout's own values apply.
                if (position == 0) {
                    helper.setVisible(R.id.ll_trace_no_device, false);
                    helper.setVisible(R.id.ll_detection_action, true);
                    helper.setTextColor(R.id.tv_detection_chinese, mContext.getResources().getColor(R.color.cffffff));
                    helper.setTextColor(R.id.tv_detection_english, mContext.getResources().getColor(R.color.cffffff));
                    helper.setTextColor(R.id.tv_trace_chinese, mContext.getResources().getColor(R.color.color_common_translucent_white_fourty));
                    helper.setTextColor(R.id.tv_trace_english, mContext.getResources().getColor(R.color.color_common_translucent_white_fourty));

                } else {
                    helper.setVisible(R.id.ll_trace_no_device, true);
                    helper.setVisible(R.id.ll_detection_action, false);
                    helper.setTextColor(R.id.tv_detection_chinese, mContext.getResources().getColor(R.color.color_common_translucent_white_fourty));
                    helper.setTextColor(R.id.tv_detection_english, mContext.getResources().getColor(R.color.color_common_translucent_white_fourty));
                    helper.setTextColor(R.id.tv_trace_chinese, mContext.getResources().getColor(R.color.cffffff));
                    helper.setTextColor(R.id.tv_trace_english, mContext.getResources().getColor(R.color.cffffff));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //专业检测
        llDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Header taps only move the pager. The styling changes come from onPageSelected.
                viewPager.setCurrentItem(0);
            }
        });

        llTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });

        helper.getView(R.id.llTestnLine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users open the estimate URL in the web view route with loadFlag 0.
                // Everyone else is sent to the login page.
                if (UserUtils.isLogin()) {
                    ARouter.getInstance()
                            .build("/moudle_main/webview_second")
                            .withString("loadUrl", ApiConfig.ESTIMATE_URL)
                            .withInt("loadFlag", 0)
                            .navigation();
                } else {
                    MainFactory.getInstance().openLoginPage(false);
                }
            }
        });

        helper.getView(R.id.ll_book_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/moudle_main/store_detail")
                        .withInt("INTENT_EXTRA_KEY_STORE_ID", 41)
                        .navigation();
            }
        });

        helper.getView(R.id.btn_buy_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a logged-in user, the tab switch happens first. The jump intent is then
                // posted through the button to be sent 100 ms later through LocalBroadcastManager,
                // which delivers only to receivers registered in this app process.
                if (UserUtils.isLogin())  {
                    MainActivity mainActivity = MainActivity.getInstance();
                    mainActivity.selectTab(2);
                    helper.getView(R.id.btn_buy_device).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            broadcastManager.sendBroadcast(new Intent("BROADCAST_ACTION_JUMP_DEVICE"));
                        }
                    },100);
                } else {
                    MainFactory.getInstance().openLoginPage(false);
                }
            }
        });
    }

    /**
     * Builds a three-tab CommonNavigator with titles from tabTitles, attaches it to the indicator,
     * and binds the indicator to the pager so tab taps and swipes stay in step.
     */
    private void setupMagicIndicator(final ViewPager viewPager, MagicIndicator magicIndicator) {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Fixed at 3 to match tabTitles. getTitleView and getIndicator index tabTitles by
                // position, so a count above its size would fail.
                return 3;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.cb7b6bf));
                colorTransitionPagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.c262635));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // Tapping a title selects the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context, int index) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                Log.d(TAG, "==getIndicator: "+indicator.getSelectPosition());
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line width is 16dp per title character: 2 characters give 32dp, 3 give 48dp
                // and 4 give 64dp. Any other length leaves the line width unset here.
                if(tabTitles.get(index).length() == 2){
                    indicator.setLineWidth(DensityUtil.dp2px(32));
                }else if(tabTitles.get(index).length() == 4){
                    indicator.setLineWidth(DensityUtil.dp2px(64));
                }else if(tabTitles.get(index).length() == 3){
                    indicator.setLineWidth(DensityUtil.dp2px(48));
                }
                indicator.setLineHeight(DensityUtil.dp2px(7));
                indicator.setYOffset(DensityUtil.dp2px(-2));
                indicator.setRoundRadius(DensityUtil.dp2px(1));
                indicator.setColors(mContext.getResources().getColor(R.color.ceb931d));
                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers go only between titles, giving each neighbouring pair a 75dp gap. The
        // ColorDrawable has no color set and only supplies that width.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dp2px(75);
            }
        });

        // Listeners from earlier binds are removed first, so a rebound row keeps only the listener
        // that ViewPagerHelper adds. This also removes every other page listener on this pager.
        viewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



}
