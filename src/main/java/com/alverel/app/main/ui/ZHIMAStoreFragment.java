/*
 * Fragment listing stores in a vertical RecyclerView with one-dp dividers. Its StoreListPresenter
 * is created through newPresenter, loadData asks it to reload with onPageReset, and the
 * presenter's results reach the adapter through showStores. The list layout and dividers use the
 * context captured in createPresenter, so that call has to come before initViews.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.base.presenter.IPresenter;
import com.alverel.app.framework.base.widget.ListDividerDecoration;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.StoreAdapter;
import com.alverel.app.main.bean.StoreInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ZHIMAStoreFragment extends AbsMvpFragment implements StoreListView{
    /**
     * Set only in createPresenter, and null until then.
     */
    Context context;

    RecyclerView recyclerView;
    com.alverel.app.main.adapter.StoreAdapter adapter;
    /**
     * Empty list the adapter starts with; showStores hands each new list to the adapter rather
     * than filling this one.
     */
    private List<StoreInfoBean> storeList = new ArrayList<>();



    public ZHIMAStoreFragment() {
        // Required empty public constructor

    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ZHIMAStoreFragment.
     */
    public static ZHIMAStoreFragment newInstance() {
        ZHIMAStoreFragment fragment = new ZHIMAStoreFragment();
        return fragment;
    }



    @NonNull
    protected IPresenter newPresenter(Context context) {
        return createPresenter(context);
    }

    /**
     * Records the context before creating the presenter, because initViews builds the layout
     * manager, the divider and its colour from it.
     */
    @NonNull
    protected StoreListPresenter createPresenter(Context context) {
        this.context = context;
        return new StoreListPresenter(context);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zhima_store;
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rc_store);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 设置layoutManager
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The divider is 1 dp converted to pixels for the device, drawn in the window background
        // colour.
        recyclerView.addItemDecoration(new ListDividerDecoration(context, LinearLayoutManager.VERTICAL,
                DensityUtils.dp2px(context, 1.0F),
                context.getResources().getColor(R.color.windowBackgroundColor)));

        adapter = new StoreAdapter(storeList);
        // 设置Adapter
        recyclerView.setAdapter(adapter);




    }

    @Override
    protected void initListener() {
    }


    /**
     * The cast relies on getPresenter returning the StoreListPresenter made in createPresenter;
     * onPageReset starts the reload.
     */
    @Override
    protected void loadData() {
        ((StoreListPresenter)getPresenter()).onPageReset();
    }

    @Override
    public void showStores(ArrayList<StoreInfoBean> list) {
        // Passes the presenter's list straight to the adapter, which exists only after initViews
        // has run.
        adapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
    }
}
