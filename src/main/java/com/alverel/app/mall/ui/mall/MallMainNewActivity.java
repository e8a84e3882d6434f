/*
 * Builds a mall home screen as a pull-to-refresh list of cards, filled by three chained presenter
 * requests. initData asks for banners. onBannersLoaded clears the cards, adds a banner card and
 * asks for the mall index. onMallIndexLoaded adds more cards and asks for goods for the filtered
 * front entries. Each onGoodsLoaded adds a title card and a goods card, then ends the refresh. A
 * header with search and category buttons sits above the cards, and a pull to refresh restarts the
 * chain from the banner request.
 */
package com.alverel.app.mall.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.LogUtils;
import com.alverel.app.mall.R;
import com.alverel.app.main.decoration.OffsetDecoration;
import com.alverel.app.mall.navigation.ActivityNavigator;
import com.alverel.app.mall.ui.mall.adapter.MallMainAdapter;
import com.alverel.app.mall.ui.mall.item.MallCardItem;
import com.alverel.app.mall.ui.mall.bean.TRTJKApiBannerRequestBean;
import com.alverel.app.mall.ui.mall.model.BannerInfo;
import com.alverel.app.mall.ui.mall.model.FrontInfo;
import com.alverel.app.mall.ui.mall.model.GoodsInfo;
import com.alverel.app.mall.ui.mall.model.MallIndexGoodsResult;
import com.alverel.app.mall.ui.mall.model.MallIndexInfo;
import com.alverel.app.mall.ui.mall.model.MallIndexType;
import com.alverel.app.mall.ui.mall.model.TitleInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ARouter registers this activity under this path, so other modules can open it by the path
 * string.
 */
@Route(path = "/module_mall/mall_main_modify")
public class MallMainNewActivity extends AbsMvpActivity implements MallMainView {

    Toolbar toolbar;
    TextView titleText;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private MallMainAdapter adapter;
    /**
     * Set in createMallPresenter and used to inflate the header and start the search and category
     * screens, so it is null until the presenter has been created.
     */
    private Context context;
    private View headerView;

    /**
     * Built in onMallIndexLoaded and read by onGoodsLoaded, which takes section titles from its
     * first two entries.
     */
    private List<FrontInfo> frontList;


    private final String tag="MallMainNewActivity";


    /**
     * Cards shown by the list; each banner response clears them, and the index and goods responses
     * refill them.
     */
    private List<MallCardItem> itemList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Applies a transparent bar style with applyNav(false) as a side effect, each time the
        // base class asks for the layout.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_mall_main_new;
    }
    private boolean firstLoad = true;

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.mall_txt);
        recyclerView = findViewById(R.id.rv_mall_main_new_list);

        refreshLayout=findViewById(R.id.srl_layout);
        // Must follow the lookup of recyclerView, since initRecycler sets its layout manager and
        // adapter.
        initRecycler();


        if (firstLoad) {
            firstLoad = false;
        }

    }



    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Callers cast getPresenter() to MallMainPresenter, so this must keep returning one.
        return createMallPresenter(context);
    }

    @NonNull
    protected MallMainPresenter createMallPresenter(Context context) {
        this.context = context;
        return new MallMainPresenter(context);
    }


    @Override
    protected void initData() {
        TRTJKApiBannerRequestBean bannerRequestBean=new TRTJKApiBannerRequestBean();
        bannerRequestBean.setBannerLocation(MallIndexType.FRONT_BANNER.toString());
        // A pull to refresh sends the same request object again, which reruns the banner, index
        // and goods chain.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((MallMainPresenter) getPresenter()).requestBanners(bannerRequestBean);
            }
        });
        ((MallMainPresenter) getPresenter()).requestBanners(bannerRequestBean);
    }

    protected void initRecycler() {
        adapter = new MallMainAdapter(itemList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        recyclerView.addItemDecoration(new OffsetDecoration(0,12,0,0));

        recyclerView.setAdapter(adapter);
        // Runs after the adapter exists because initHeaderView hands the header to
        // adapter.addHeaderView.
        initHeaderView();



    }
    private void initHeaderView(){
        // Inflated against recyclerView for its layout parameters but not attached, because the
        // adapter adds it as the header.
        headerView = LayoutInflater.from(context).inflate(R.layout.headview_mall_main_new_search, recyclerView, false);
        ImageView iv_category=headerView.findViewById(R.id.iv_goods_category);
        TextView tv_search=headerView.findViewById(R.id.tv_search);
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, GoodSearchActivity.class);
                ActivityNavigator.start(context,intent,false);
            }
        });
        iv_category.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, MallCategoryActivity.class);
                ActivityNavigator.start(context,intent,false);
            }
        });
        adapter.addHeaderView(headerView);
    }

    /**
     * itemList is cleared in onBannersLoaded, so the cards added here follow that load's banner
     * card, if there is one.
     */
    @Override
    public void onMallIndexLoaded(MallIndexInfo mallIndexInfo) {
        if(mallIndexInfo!=null) {
            frontList=new ArrayList<>();
            List<BannerInfo> bannerList=new ArrayList<>();
            // If an entry is missing or its contents don't fit, the exception is logged and the
            // method carries on with whatever frontList and bannerList already hold.
            try {
                List<FrontInfo> list=mallIndexInfo.getGoodsTagMap().get(MallIndexType.FRONT_LIST.toString());
                for (int i=0;i<list.size();i++){
                    // Entries whose id is 28 are left out; the rest keep their order, and that
                    // order decides the goods section titles later.
                    if (list.get(i).getId()!=28){
                        frontList.add(list.get(i));
                    }
                }
                // the FRONT_BANNER entry holds banner items at runtime
                bannerList.addAll((Collection) mallIndexInfo.getGoodsTagMap().get(MallIndexType.FRONT_BANNER.toString()));

            }catch(Exception e){
                LogUtils.e(tag,e.toString());
            }

            // Added even when bannerList is empty, for example after the try block failed.
            itemList.add(new MallCardItem(1, bannerList));
            itemList.add(new MallCardItem(3, "Display"));


            ( (MallMainPresenter) getPresenter()).requestGoods(frontList,0);
            adapter.notifyDataSetChanged();
        }else{
            // A null index ends the refresh with only the banner card, if any, from
            // onBannersLoaded.
            refreshLayout.finishRefresh();
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }


    @Override
    public void onGoodsLoaded(AliObjectResult<MallIndexGoodsResult> aliObjectResult,int index) {

        // The index picks the section. With frontList ids [5, 9], index 5 adds the first entry's
        // name as a type 2 title card and a type 4 goods card. Index 9, or any other value, takes
        // the second entry's name and a type 5 card. frontList needs at least one entry, and two
        // when the index does not match the first id.
        if(index==frontList.get(0).getId()){
            TitleInfo titleInfo=new TitleInfo(frontList.get(0).getName());

            itemList.add(new MallCardItem(2, titleInfo));
            List<GoodsInfo> mGoodsList=new ArrayList<>();
            mGoodsList.addAll(aliObjectResult.getData().getList());
            itemList.add(new MallCardItem(4, mGoodsList));
        }else{
            TitleInfo titleInfo=new TitleInfo(frontList.get(1).getName());

            itemList.add(new MallCardItem(2, titleInfo));
            List<GoodsInfo> mGoodsList=new ArrayList<>();
            mGoodsList.addAll(aliObjectResult.getData().getList());
            itemList.add(new MallCardItem(5, mGoodsList));
        }
        adapter.notifyDataSetChanged();
        // Every goods answer ends the refresh, whether or not another section is still to come.
        refreshLayout.finishRefresh();
    }

    /**
     * items must not be null. An empty list clears the current cards and adds no banner card, and
     * the mall index is still requested.
     */
    @Override
    public void onBannersLoaded(List<BannerInfo> items) {
        itemList.clear();
        if(items.size()>0){
            List<BannerInfo> bannerList=new ArrayList<>();
            bannerList.addAll(items);
            // The type 0 card holds a copy of items, so later changes to the caller's list don't
            // alter it.
            itemList.add(new MallCardItem(0, bannerList));
        }

        ((MallMainPresenter) getPresenter()).requestMallIndex();

    }

    @Override
    public void onLoadComplete() {
        ((MallMainPresenter) getPresenter()).requestMallIndex();
    }

    @Override
    public void onLoadFailed() {
        // On failure the refresh stops and the cards already in itemList stay as they are.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {

    }
}
