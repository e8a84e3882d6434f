/*
 * Shows a refreshable list of solutions. The presenter loads SolutionBean items, and
 * onSolutionsLoaded wraps them into MultipleBean rows in solutionItems, which is the same list the
 * adapter renders. Tapping a row opens DiabetesControlActivity with that item's id and subscribe
 * status. Tapping a child view asks the presenter to flip the subscription, and the list is
 * reloaded afterwards. Pull-to-refresh and subscription changes both end in loadSolutions, so
 * onSolutionsLoaded is the one place where the rows and the refresh indicator are updated.
 */
package com.alverel.app.custom.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alverel.app.custom.R;
import com.alverel.app.custom.adapter.HotCrowdSolutionAdapter;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.custom.bean.SolutionBean;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.ui.HotCrowdSolutionPresenter;
import com.alverel.app.custom.ui.HotCrowdSolutionView;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 解决方案
 */
@Route(path = "/module_custom/hot_crowd_solution")
public class HotCrowdSolutionActivity extends AbsMvpActivity implements HotCrowdSolutionView {
    TextView titleView;
    Toolbar toolbar;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private HotCrowdSolutionAdapter adapter;
    private Context context;
    /**
     * Shared with the adapter by reference; it is cleared and refilled in place, so the adapter
     * sees new rows once notifyDataSetChanged runs.
     */
    private List<MultipleBean> solutionItems = new ArrayList<>();
    private boolean isFirstLoad = true;

    /**
     * Delegates to createPresenter, so building the presenter also assigns the context field as a
     * side effect.
     */
    @NonNull
    protected BasePresenter initPresenter(Context context) {
        return createPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Applies a transparent status bar, leaving the navigation bar alone, every time the base
        // class asks for the layout id.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false).build(this).apply();
        return R.layout.activity_hot_crowd_solution;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.hot_crowd_solution);
        recyclerView = findViewById(R.id.rv_hot_crowd_solution);
        refreshLayout = findViewById(R.id.srl_layout);
        if (isFirstLoad) {
            isFirstLoad = false;
        }
    }

    @NonNull
    protected HotCrowdSolutionPresenter createPresenter(Context context) {
        // This is the only assignment of context. The adapter, the layout manager and every jump
        // read it, so the presenter must be created before initListener runs.
        this.context = context;
        return new HotCrowdSolutionPresenter(context);
    }

    @Override
    protected void initData() {
        ((HotCrowdSolutionPresenter) getPresenter()).loadSolutions();
        // Pulling to refresh repeats the same load as the first one; the refresh indicator is
        // stopped in onSolutionsLoaded, not here.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((HotCrowdSolutionPresenter) getPresenter()).loadSolutions();
            }
        });
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        adapter = new HotCrowdSolutionAdapter(context, solutionItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes solutionItems directly and the body is cast without a type
                // check, so every row must wrap a SolutionBean.
                SolutionBean item = (SolutionBean) solutionItems.get(position).getBody();
                Intent intent = new Intent(context, DiabetesControlActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("is_attention", item.getSubscribeStatus());
                ActivityJumper.jump(context, intent, false);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (solutionItems.get(position).getBody() instanceof SolutionBean) {
                    SolutionBean item = (SolutionBean) solutionItems.get(position).getBody();
                    // Acts as a toggle: a status of exactly "YES" requests "NO", and any other
                    // value requests "YES". Because equals is called on the status, the status
                    // must not be null.
                    if (item.getSubscribeStatus().equals("YES")) {
                        ((HotCrowdSolutionPresenter) getPresenter()).changeSubscribe("" + item.getId(), "NO");
                    } else {
                        ((HotCrowdSolutionPresenter) getPresenter()).changeSubscribe("" + item.getId(), "YES");
                    }
                }
            }
        });
    }

    @Override
    public void onSolutionsLoaded(List<SolutionBean> items) {
        // A null or empty result leaves the previous rows in place, but the indicator is still
        // stopped and the adapter still notified below.
        if (items != null && items.size() > 0) {
            solutionItems.clear();
            for (int i = 0; i < items.size(); i++) {
                // The row type alternates by index: even indices get type 1 and odd indices get
                // type 0, so three items give the types 1, 0, 1.
                if (i % 2 != 0) {
                    solutionItems.add(new MultipleBean(0, items.get(i)));
                } else {
                    solutionItems.add(new MultipleBean(1, items.get(i)));
                }
            }
        }
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSubscribeChanged(AliObjectResult<Object> result) {
        // Whatever the result, the whole list is reloaded, so the row's subscribe status comes
        // back from the presenter instead of being patched locally.
        ToastUtils.show("关注成功");
        ((HotCrowdSolutionPresenter) getPresenter()).loadSolutions();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
        // Posts an EventMessage with code 0 before finishing, so event bus subscribers receive
        // code 0 when the user backs out of this screen.
        EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(0);
        EventBusManager.getInstance().post(eventMessage);
        ActivityJumper.finish(context);
    }
}
