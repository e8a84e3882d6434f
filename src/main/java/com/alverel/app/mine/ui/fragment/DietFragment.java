/*
 * Shows the user's collected diet entries in a pull-to-refresh list, fed by DietPresenter through
 * showDiet, showEmpty and removeDiet. initViews builds the list, adapter and refresh layout.
 * initData inflates the empty view and starts the first load. initListener attaches the row click
 * handler, which reads the diet id of the tapped row. A row tap opens the diet route with that id,
 * delete asks the presenter to cancel the collection, and the empty view's button posts an event
 * and closes the activity.
 */
package com.alverel.app.mine.ui.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.DietAdapter;
import com.alverel.app.mine.model.DietBean;
import com.alverel.app.mine.model.DietListBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

//饮食调养
public class DietFragment extends AbsMvpFragment implements DietView {
    private RecyclerView recyclerView;
    private DietAdapter adapter;
    private boolean firstLoad = true;
    SmartRefreshLayout refreshLayout;
    private View emptyView;

    @NonNull
    @Override
    protected DietPresenter createPresenter(Context context) {
        return new DietPresenter(context);
    }

    /**
     * Return a new instance
     *
     * @return A new instance of fragment DietFragment.
     */
    public static DietFragment newInstance() {
        DietFragment fragment = new DietFragment();


        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerView = getRootView().findViewById(R.id.rv_diet_list);
        adapter = new DietAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout = getRootView().findViewById(R.id.srl_layout);
        if (firstLoad) {
            firstLoad = false;
        }
    }

    @Override
    protected void initData() {
        // Attached to the adapter only when a load comes back empty; its button goes to onClick.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view_collect_list, null);
        emptyView.findViewById(R.id.tv_view).setOnClickListener(this);
        // Pull-to-refresh and the first load both call loadDiets, whose result arrives in showDiet
        // or showEmpty.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((DietPresenter) getPresenter()).loadDiets();
            }
        });
        ((DietPresenter) getPresenter()).loadDiets();

    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Both buttons need only the id, read from the adapter's data at the tapped
                // position; delete also sends the position, so removeDiet can drop that row.
                int dietId = adapter.getData().get(i).getDietId();
                int viewId = view.getId();
                if (viewId == R.id.ll_item_diet) {
                    ARouter.getInstance().build("/module_exclusive/yinshitiaoyang").withInt("dietId", dietId).navigation();
                } else if (viewId == R.id.tv_del) {
                    ((DietPresenter) getPresenter()).cancelCollect("" + dietId, i);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diet_list;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_view) {
            // Posts the integer 1 on the default EventBus, then finishes the host activity.
            EventBus.getDefault().post(1);
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showDiet(DietBean dietBean) {
        // getList() is read with no null check, so the presenter has to pass a bean that holds a
        // list. An empty list is handled like showEmpty: rows cleared and the empty view attached.
        // Both branches stop the spinner.
        if (dietBean.getList().size() > 0)
            adapter.setNewData(dietBean.getList());
        else {
            adapter.setNewData((List<DietListBean>) null);
            adapter.setEmptyView(emptyView);
        }
        refreshLayout.finishRefresh();

    }

    @Override
    public void showEmpty() {
        adapter.setNewData((List<DietListBean>) null);
        adapter.setEmptyView(emptyView);
        refreshLayout.finishRefresh();
    }

    @Override
    public void removeDiet(int pos) {
        // Removes the row locally and animates it out; unlike the article list, no reload follows.
        ToastUtils.show("取消收藏成功了");
        adapter.getData().remove(pos);
        adapter.notifyItemRemoved(pos);
    }
}
