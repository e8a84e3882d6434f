/*
 * Lists nine-constitution entries from NineCorporeityPresenter in a RecyclerView and opens a
 * detail screen for the tapped entry. initView binds the toolbar, the list and the refresh layout.
 * initData requests the data and requests it again on each pull-to-refresh, and initListener
 * builds the adapter over the items list. Replies come back through showItems, which replaces the
 * list contents and stops the refresh indicator. The detail screen is started with request code
 * 1111, and a RESULT_OK reply under that code closes this screen as well.
 */
package com.alverel.app.exclusive.activity;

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
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ExclusiveAdapter2;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.exclusive.helper.ActivityHelper;
import com.alverel.app.exclusive.ui.NineCorporeityPresenter;
import com.alverel.app.exclusive.ui.NineCorporeityView;
import com.alverel.app.exclusive.ui.PhysiqeIllustrateActivity;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_exclusive/nine_croporeity")
public class NineCorporeityActivity extends AbsMvpActivity implements NineCorporeityView
{
    private Context context;

    SmartRefreshLayout refreshLayout;                                                                   //刷新列表
    private RecyclerView recyclerView;                                                             //九种体质列表
    /**
     * This is the list handed to the adapter and indexed by the click handler. It is changed only
     * in place and never reassigned.
     */
    private List<NineCorporeityInfoBean> items = new ArrayList<>();                                     //九种体质信息数据容器
    private ExclusiveAdapter2 adapter;                                                                  //九种体质列表Adapter
    private boolean firstLoad = true;

    @Override
    @NonNull
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        //沉浸式状态栏
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_nine_corporeity;
    }

    Toolbar toolbar;

    TextView toolbarTitle;

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        //设置toolbar标题
        setTitle(R.string.nine_corporeity);

        recyclerView=findViewById(R.id.rv_nine_corporeity);
        refreshLayout=findViewById(R.id.srl_layout);

        if (firstLoad) {
            firstLoad = false;
        }
    }

    @NonNull
    protected NineCorporeityPresenter newPresenter(Context context) {
        this.context = context;
        return new NineCorporeityPresenter(context);
    }

    /**
     * The first load and every pull-to-refresh call the same presenter method. refreshLayout must
     * already be bound by initView before the listener is set here.
     */
    @Override
    protected void initData() {
        //请求接口，获取九种体质信息
        ((NineCorporeityPresenter) getPresenter()).loadNineCorporeityInfo();

        //刷新监听
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                ((NineCorporeityPresenter) getPresenter()).loadNineCorporeityInfo();
            }
        });

    }

    protected boolean isOptionEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        //初始化adapter
        adapter = new ExclusiveAdapter2(context, (List) items);

        //设置Layout管理器到RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        //recycler view item间隔
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(0, 12, 0, 0);
        recyclerView.addItemDecoration(itemDecoration);

        //设置适配器到RecyclerView
        recyclerView.setAdapter(adapter);

        //Item Click监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes items directly. The chosen bean goes into the intent, and 1111
                // ties the reply to onActivityResult.
                startActivityForResult(PhysiqeIllustrateActivity.createIntent(NineCorporeityActivity.this,items.get(position)), 1111);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled detail screen, or a result for another request,
        // leaves this list open.
        if (resultCode == RESULT_OK && requestCode == 1111) {
            finish();
        }
    }

    @Override
    public void showItems(List<NineCorporeityInfoBean> item) {
        // A null or empty reply keeps the current entries rather than clearing them. For example,
        // a refresh that returns zero items leaves the old list on screen.
        if (item != null && item.size()>0) {
            items.clear();
            items.addAll(item);
            adapter.notifyDataSetChanged();
        }

        // Runs in every case, so the pull-to-refresh indicator stops even when the reply was null
        // or empty.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Releases using the context stored in newPresenter, after the base class's own release.
        ActivityHelper.release(context);
    }
}
