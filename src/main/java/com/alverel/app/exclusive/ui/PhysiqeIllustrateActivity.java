/*
 * Shows the details of one constitution type, passed in as a serializable NineCorporeityInfoBean.
 * It loads the illustration by the type's id and lists it as a header item followed by a goods
 * item. A confirm dialog lets the user set this type as their main one. When that succeeds, the id
 * is saved into the stored user info, an event with code 2 is posted, and the screen finishes with
 * RESULT_OK.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.PhysiqueAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.exclusive.data.PhysiqueIllustrateBean;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.widget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 体质详情页
 */
public class PhysiqeIllustrateActivity extends AbsMvpActivity implements PhysiqeIllustrateView {
    RecyclerView recyclerView;
    /**
     * Backing list shared with the adapter. It is cleared and refilled on each successful load.
     */
    private List<MultipleItem> items = new ArrayList<>();
    private PhysiqueAdapter adapter = null;

    private boolean initialized = true;
    SmartRefreshLayout refreshLayout;
    /**
     * 从上个页面传过来的体质信息
     */
    NineCorporeityInfoBean nineCorporeityInfo;
    /**
     * 体质图谱详情
     */
    PhysiqueIllustrateBean physiqueIllustrate;

    @NonNull
    protected BasePresenter buildPresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * The key used here must match the one initView reads the bean back with.
     */
    public static Intent createIntent(Context context, NineCorporeityInfoBean nineCorporeityInfoBean){
        Intent it = new Intent(context, PhysiqeIllustrateActivity.class);
        it.putExtra("INTENT_EXTRA_KEY_NINE_CORPOREITYINFO_BEAN", nineCorporeityInfoBean);
        return it;
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar before returning the layout, with the navigation bar
        // left unchanged.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_physique_illustrate;
    }

    @Override
    protected void initView() {
        // nineCorporeityInfo is read here, before initData, onClick and the load callbacks use it.
        nineCorporeityInfo = (NineCorporeityInfoBean)getIntent().getSerializableExtra("INTENT_EXTRA_KEY_NINE_CORPOREITYINFO_BEAN");

        recyclerView = findViewById(R.id.rv_list);

        /** 设置这种体质 */
        findViewById(R.id.btn_set_physique).setOnClickListener(this::onClick);

        refreshLayout = findViewById(R.id.srl_layout);
        if (initialized) {

            initialized = false;
        }
    }

    @NonNull
    protected PhysiqeIllustratePresenter createPresenter(Context context) {
        return new PhysiqeIllustratePresenter(context);
    }

    /**
     * The id is turned into text with "" +, and the same request is made by pull-to-refresh and by
     * the first load.
     */
    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((PhysiqeIllustratePresenter) getPresenter()).loadPhysiqueIllustrate("" + nineCorporeityInfo.getId());
            }
        });
        ((PhysiqeIllustratePresenter) getPresenter()).loadPhysiqueIllustrate("" + nineCorporeityInfo.getId());
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * The adapter is built over items, so onPhysiqueIllustrateLoaded only has to refill that list
     * and call notifyDataSetChanged.
     */
    @Override
    protected void initListener() {
        adapter = new PhysiqueAdapter(this, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 14));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // The back control sits inside a list item, so it is handled through the adapter's
                // child-click listener rather than the toolbar.
                if(R.id.iv_back == view.getId()){
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on each tap, with a message that names this type. OK asks the
        // presenter to set the main type and closes the dialog; cancel only closes it.
        if(v.getId() == R.id.btn_set_physique){
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "您将设置" + nineCorporeityInfo.getName() + "为您当前主体质", "取消", "确定");
            confirmDialog.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v, Object... args) {
                    if(v.getId() == R.id.tv_ok){
                        ((PhysiqeIllustratePresenter) getPresenter()).setMainPhysique("" + nineCorporeityInfo.getId());
                        confirmDialog.dismissDialog();
                    } else if(v.getId() == R.id.tv_cancel){
                        confirmDialog.dismissDialog();
                    }
                }
            });
            confirmDialog.showDialog();
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();
    }



    @Override
    public void onPhysiqueIllustrateLoaded(PhysiqueIllustrateBean info) {
        // A null result leaves the current list as it was, but the refresh spinner is still
        // stopped below.
        if(info != null){
            items.clear();
            physiqueIllustrate = info;
            if(StringUtils.isEmpty((CharSequence) info.getPhysiqueName())){
                // An empty name from the server falls back to the name passed in from the previous
                // screen.
                info.setPhysiqueName(nineCorporeityInfo.getName());
            }
            // View type 12 holds the whole illustration bean as the header row.
            items.add(new MultipleItem(12, info));
            //无论返回的商品列表是否为空都加上商品列表Item
            List<GoodsInfo> goodsInfoList = info.getGoodsList();
            List<GoodsInfo> goodsInfoList1 = new ArrayList<>();
            // Each goods entry is copied into a new GoodsInfo. skuId and storeId are turned into
            // text on the way, e.g. skuId 1001 becomes "1001".
            for(GoodsInfo gf : goodsInfoList){
                GoodsInfo goodsInfo = new GoodsInfo();
                goodsInfo.setId(gf.getId());
                goodsInfo.setSkuId("" + gf.getSkuId());
                goodsInfo.setStoreId("" + gf.getStoreId());
                goodsInfo.setBrandName(gf.getBrandName());
                goodsInfo.setName(gf.getName());
                goodsInfo.setEfficacy(gf.getEfficacy());
                goodsInfo.setImageUrl(gf.getImageUrl());
                goodsInfo.setSalesPrice(gf.getSalesPrice());
                goodsInfoList1.add(goodsInfo);
            }
            // View type 11 holds the copied goods list, even when it is empty.
            items.add(new MultipleItem(11, goodsInfoList1));

            adapter.notifyDataSetChanged();
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void onSetPhysiqueSuccess() {
        /** 设置当前用户的主体质 */
        UserInfo ui = IdStore.getUserInfo();
        // The id goes through text to an int, e.g. 7 becomes "7" and then 7. Integer.parseInt
        // throws if the text is not a plain integer.
        ui.setPhysiqueId(Integer.parseInt("" + nineCorporeityInfo.getId()));
        IdStore.saveUserInfo(ui);

        /** 发送体质修改的事件消息 */
        EventMessage em = new EventMessage();
        em.setCode(2);
        // Code 2 tags this message as a constitution change for any EventBus subscribers.
        EventBusManager.getInstance().post(em);

        // RESULT_OK tells the calling screen that the main type was changed.
        setResult(RESULT_OK);
        finish();
    }
}
