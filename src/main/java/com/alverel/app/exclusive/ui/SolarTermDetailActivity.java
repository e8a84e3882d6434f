/*
 * Shows the detail of one solar term. newIntent stores the term id in the intent and initView
 * reads it back under the same key. initData then asks the presenter for the detail once at start
 * and again on every pull-to-refresh. The presenter replies through showSolarTerm, which rebuilds
 * the shared items list in place. The adapter made in initListener holds that same list, so a
 * notify is enough to redraw. Child clicks either open a product's therapy detail page or close
 * the screen.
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
import com.alverel.app.exclusive.adapter.SolarTermDetailAdapter;
import com.alverel.app.exclusive.data.ServiceProductInfo;
import com.alverel.app.exclusive.data.SolarTermsExclusiveBean;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 节气详情页
 */

public class SolarTermDetailActivity extends AbsMvpActivity implements SolarTermDetailView {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * May be null if the intent lacks the extra; it is passed to the presenter as is.
     */
    private String solarTermId;

    /**
     * The same list instance is handed to the adapter, so it must be mutated in place and never
     * reassigned.
     */
    private List<MultipleItem> items = new ArrayList<>();
    private SolarTermDetailAdapter adapter = null;
    private boolean firstLoad = true;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createSolarTermDetailPresenter(context);
    }

    public static Intent newIntent(Context packageContext, String solarTermId) {
        Intent intent = new Intent(packageContext, SolarTermDetailActivity.class);
        // The key must match the one read in initView, or the id comes back null.
        intent.putExtra("INTENT_EXTRA_KEY_SOLAR_TERM_ID", solarTermId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_solarterms_detail;
    }

    @Override
    protected void initView() {
        // initData reads solarTermId and refreshLayout, so this assignment has to happen before
        // initData runs.
        solarTermId = getIntent().getStringExtra("INTENT_EXTRA_KEY_SOLAR_TERM_ID");
        recyclerView = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.srl_layout);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @NonNull
    protected SolarTermDetailPresenter createSolarTermDetailPresenter(Context context) {
        return new SolarTermDetailPresenter(context);
    }

    @Override
    protected void initData() {
        ((SolarTermDetailPresenter) getPresenter()).getSolarTermDetail(solarTermId);
        // The refresh reuses the same id, so pulling down reloads the same term.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((SolarTermDetailPresenter) getPresenter()).getSolarTermDetail(solarTermId);
            }
        });
    }

    protected boolean isTitleBarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        adapter = new SolarTermDetailAdapter(this, items);
        // Fixed size tells RecyclerView that item changes do not alter its own size, so it can
        // skip a relayout on each notify.
        recyclerView.setHasFixedSize(true); //保证item项内容变化不会影响recylerview的宽高
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The body of the clicked row is cast to ServiceProductInfo, so the book button
                // must live only in rows whose body is a ServiceProductInfo.
                if (R.id.tv_book == view.getId()) {
                    startActivity(PhysicalTherapyDetailActivity.createIntent(SolarTermDetailActivity.this, ((ServiceProductInfo) items.get(position).getBody()).getProductNumber()));
                } else if (R.id.iv_back == view.getId()) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void showSolarTerm(SolarTermsExclusiveBean solarTermsBean) {
        // The refresh spinner is stopped before the rebuild, whether the call came from the
        // initial load or a pull.
        refreshLayout.finishRefresh();
        items.clear();
        // item types: 8 header, 0 title, 1 diet list, 11 goods list
        items.add(new MultipleItem(8, solarTermsBean));
        if (solarTermsBean != null) {
            items.add(new MultipleItem(0, solarTermsBean));
            items.add(new MultipleItem(1, solarTermsBean.getDietList()));
            items.add(new MultipleItem(11, solarTermsBean.getGoodsList()));
        }
        // Needs the adapter from initListener; a full notify is used because the whole list is
        // replaced.
        adapter.notifyDataSetChanged();
    }
}
