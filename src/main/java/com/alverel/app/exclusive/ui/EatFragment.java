/*
 * Shows a four-column grid of food items for one type and title. setParams must be called before
 * the base class runs loadData, which passes those values to EatNotEatPresenter.loadFoodList. The
 * result comes back through showEatNotEatData, which appends it to eatList, the list the adapter
 * was built on. The Context the presenter is created with is kept for building the adapter and the
 * grid.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.EatNotEatAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.EatNotEatData;
import com.alverel.app.exclusive.data.EatNotEatInfo;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;

import java.util.ArrayList;
import java.util.List;

public class EatFragment extends AbsMvpFragment implements EatNotEatView{

    private int type;
    private String title;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<EatNotEatInfo> eatList = new ArrayList<EatNotEatInfo>();
    private EatNotEatAdapter adapter = null;

    private Context context;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public void setParams(int type,String title){
        this.type = type;
        this.title = title;
    }

    @NonNull
    protected EatNotEatPresenter newPresenter(Context context) {
        // Keeps the context for initData, which needs it for the adapter and layout manager, so
        // this relies on presenter creation happening before initData.
        this.context = context;
        return new EatNotEatPresenter(context);
    }

    @Override
    protected void initViews() {
        recyclerView = getContentView().findViewById(R.id.rv_eat_not_eat_list);
        swipeRefreshLayout =  getContentView().findViewById(R.id.srl_refresh);
    }

    @Override
    protected void loadData() {
        ((EatNotEatPresenter) getPresenter()).loadFoodList(type,title);
    }

    @Override
    protected void initData() {
        adapter = new EatNotEatAdapter(context,eatList);
        recyclerView.setLayoutManager(new GridLayoutManager(context,4));
        recyclerView.addItemDecoration(new SpaceItemDecoration(4, 10, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.eat_not_eat_list_layout;
    }



    @Override
    public void showEatNotEatData(AliObjectResult<EatNotEatData> result) {
        // Expects a non-null data object and food list; a null data throws here, and addAll throws
        // NullPointerException on a null list.
        List<EatNotEatInfo> foodList = result.getData().getFoodList();
        // Appends rather than replaces, so each later result adds its foods after those already
        // shown.
        eatList.addAll(foodList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

}
