/*
 * Displays a herbal reading for the current user's constitution as a multi-type list. initData
 * reads a serialized constitution list from the intent and the current constitution id from
 * IdStore, then asks the presenter for the reading. initWebView connects the RecyclerView to an
 * adapter backed by itemList. showReadingInfo appends the presenter's result to that same list and
 * refreshes it. The back and share icons are handled in onClick.
 */
package com.alverel.app.exclusive.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ChineseMedicineAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.ChineseMedicineReadingInfo;
import com.alverel.app.exclusive.data.GoodsInfo;
import com.alverel.app.exclusive.data.TitleInfo;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.entity.MultipleChineseMedicineItem;
import com.alverel.app.exclusive.ui.ChineseMedicineReadingPresenter;
import com.alverel.app.exclusive.ui.ChineseMedicineReadingView;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.widget.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药解读
 */
public class ChineseMedicineReadingActivity extends AbsMvpActivity implements View.OnClickListener, ChineseMedicineReadingView {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private ChineseMedicineAdapter adapter;
    /**
     * 适配集合
     */
    private ArrayList<MultiItemEntity> itemList = new ArrayList<>();

    /**
     * Filled from the "vip_physique_Info" serializable extra and handed to the adapter; it is null
     * when the extra is absent.
     */
    private List<VIPPhysiqueInfo> physiqueList;

    /**
     * 体质id
     */
    private int physiqueId;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_chinese_medicine_reading;
    }
    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_chinese_medicine_reading_list);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @NonNull
    protected ChineseMedicineReadingPresenter newPresenter(Context context) {
        this.context = context;
        return new ChineseMedicineReadingPresenter(context);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Unchecked cast: whatever Serializable the sender stored under this key is treated as a
        // list of VIPPhysiqueInfo.
        physiqueList = (List<VIPPhysiqueInfo>) intent.getSerializableExtra("vip_physique_Info");
        // The id comes from the current IdStore entry, not from the intent.
        physiqueId = IdStore.getCurrent().getPhysiqueId();
        ((ChineseMedicineReadingPresenter) getPresenter()).requestReadingInfo(physiqueId);
    }

    protected boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void initWebView() {
        // The adapter keeps the itemList reference, so rows added later in showReadingInfo appear
        // after notifyDataSetChanged without rebuilding the adapter. The context must already be
        // set by newPresenter.
        adapter = new ChineseMedicineAdapter(context, itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
        // Passes physiqueList as it is at this moment, so the intent data is included only if
        // initData has already run.
        adapter.setPhysiqueList(physiqueList);
    }

    @Override
    public void showReadingInfo(AliObjectResult<ChineseMedicineReadingInfo> result) {
        // Each result adds three rows in order: view type 0 for the reading itself, type 1 for a
        // fixed "推荐商品" header and type 2 for the goods list. itemList is never cleared, so a
        // second result appends three more rows.
        itemList.add(new MultipleChineseMedicineItem(0, result.getData()));
        TitleInfo titleInfo = new TitleInfo("推荐商品");
        itemList.add(new MultipleChineseMedicineItem(1, titleInfo));
        List<GoodsInfo> goodsList = result.getData().getGoodsList();
        List<GoodsInfo> list = new ArrayList<>();
        // Copies each goods entry field by field into a new GoodsInfo; the + "" turns skuId and
        // storeId into strings. An empty goods list still produces a type-2 row holding an empty
        // list.
        for (GoodsInfo goodsInfo : goodsList) {
            GoodsInfo goodsInfo1 = new GoodsInfo();
            goodsInfo1.setId(goodsInfo.getId());
            goodsInfo1.setSkuId(goodsInfo.getSkuId() + "");
            goodsInfo1.setStoreId(goodsInfo.getStoreId()+"");
            goodsInfo1.setBrandName(goodsInfo.getBrandName());
            goodsInfo1.setName(goodsInfo.getName());
            goodsInfo1.setEfficacy(goodsInfo.getEfficacy());
            goodsInfo1.setImageUrl(goodsInfo.getImageUrl());
            goodsInfo1.setSalesPrice(goodsInfo.getSalesPrice());
            list.add(goodsInfo1);
        }
        itemList.add(new MultipleChineseMedicineItem(2, list));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            showShareDialog();
        }
    }

    /**
     * 显示分享对话框
     */
    private void showShareDialog() {
        // Opens the share dialog with no cover image and listeners that do nothing, under the
        // fragment tag "ProductDetail".
        ShareDialog.newInstance(this, 1, null)
                .showWithListener(new ShareDialog.ShareActionListener() {
                    @Override
                    public void onItemSelected() {

                    }

                    @Override
                    public void onShareStart() {

                    }
                }, getFragmentManager(), "ProductDetail");
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        ActivityHelper.release(context);
    }
}
