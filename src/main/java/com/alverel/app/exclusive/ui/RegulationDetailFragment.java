/*
 * Fills one page of condition detail for the page number given to setIndex and shows it as a
 * multi-type list. The first two rows both carry the whole detail object. Three sections follow,
 * each a title row and then a list: diet, recommended doctors and recommended goods.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.RegulationAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.ConditionDetailInfo;
import com.alverel.app.exclusive.data.TitleInfo;
import com.alverel.app.exclusive.entity.MultipleRegulationDetailItem;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 调理详细界面
 */
public class RegulationDetailFragment extends AbsMvpFragment implements RegulationDetailView {
    private Context context;

    private RecyclerView recyclerView;
    private RegulationAdapter adapter;
    /**
     * Backing list shared with the adapter, rebuilt on every load.
     */
    private List<MultipleRegulationDetailItem> items = new ArrayList<>();
    /** 第几个页卡 */
    private int index;

    @NonNull
    protected BasePresenter buildPresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * Must be called before initData runs, because the load request uses this value; if it is
     * never set, the index stays 0.
     */
    public void setIndex(int index){
        this.index = index;
    }

    @NonNull
    protected RegulationDetailPresenter createPresenter(Context context) {
        this.context = context;
        return new RegulationDetailPresenter(context);
    }

    @Override
    protected void findViews() {
        recyclerView = getRootView().findViewById(R.id.rv_diabetes_control_list);
    }

    @Override
    protected void initData() {
        ((RegulationDetailPresenter) getPresenter()).loadConditionDetail(index);
    }

    /**
     * The adapter is bound to items, so a later clear-and-refill followed by notifyDataSetChanged
     * is enough to redraw.
     */
    @Override
    protected void initViews() {
        adapter = new RegulationAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_regulation_detail;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConditionDetailLoaded(AliObjectResult<ConditionDetailInfo> conditionDetailInfo) {
        // The list is always rebuilt as the same eight rows whatever the list sizes are: types 1
        // and 2 hold the detail, type 5 is a title row, and types 8, 6 and 7 hold the diet, doctor
        // and goods lists.
        items.clear();
        items.add(new MultipleRegulationDetailItem(1, conditionDetailInfo.getData()));
        items.add(new MultipleRegulationDetailItem(2, conditionDetailInfo.getData()));
        //添加调理建议（膳食）
        TitleInfo diet = new TitleInfo("饮食调养");
        items.add(new MultipleRegulationDetailItem(5, diet));
        items.add(new MultipleRegulationDetailItem(8, conditionDetailInfo.getData().getDietList()));
        //添加调理建议（医生）
        TitleInfo physician = new TitleInfo("推荐医生");
        items.add(new MultipleRegulationDetailItem(5, physician));
        items.add(new MultipleRegulationDetailItem(6, conditionDetailInfo.getData().getPhysicianList()));
        //添加调理建议（商品）
        TitleInfo goods = new TitleInfo("推荐商品");
        items.add(new MultipleRegulationDetailItem(5, goods));
        items.add(new MultipleRegulationDetailItem(7, conditionDetailInfo.getData().getGoodsList()));

        adapter.notifyDataSetChanged();
    }
}
