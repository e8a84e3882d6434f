/*
 * Builds the physique regulation page as a list of mixed row types. Once the view is created and
 * visible, lazyLoad asks ExclusivePresenter2 for the user's physique info. showExclusiveInfo
 * rebuilds the rows, stores the physique in IdStore and requests VIP physiques. showVipInfos may
 * insert a chart row on top and requests the solar term, which updateSolarTerm writes into the
 * info row before ending the refresh animation. An event with code 2 can restart the chain.
 */
package com.alverel.app.exclusive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ExclusiveAdapter;
import com.alverel.app.exclusive.bean.CurrentSolarBean;
import com.alverel.app.exclusive.bean.PhysiqueChartEntity;
import com.alverel.app.exclusive.data.ExclusiveInfo;
import com.alverel.app.exclusive.data.ExclusiveParam;
import com.alverel.app.exclusive.data.ExclusivePhysolarTermsBean;
import com.alverel.app.exclusive.data.ServiceProductInfo;
import com.alverel.app.exclusive.data.VIPPhysiqueInfo;
import com.alverel.app.exclusive.entity.MultipleItem;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.bean.MinePhysiqueBean;
import com.alverel.app.framework.bean.UserInfo;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;
import com.alverel.app.framework.utils.IdStore;
import com.alverel.app.framework.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/exclusive/fragment")
public class ExclusiveFragment extends AbsMvpFragment implements ExclusiveView2 {

    SwipeRefreshLayout swipeRefreshLayout;

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    /**
     * Holds the data for the chart row. showExclusiveInfo fills its physique name, assist list and
     * a one-entry VIP list, and showVipInfos may replace that VIP list with the full one.
     */
    PhysiqueChartEntity chartEntity;

    private Context context;
    /**
     * The adapter is created with this same list object and later given it again through
     * setNewData, so adapter positions index it directly.
     */
    private List<MultipleItem> items = new ArrayList<MultipleItem>();
    private ExclusiveAdapter adapter = null;
    private boolean hasLoaded = false;
    private boolean firstLoad = true;

    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    protected ExclusivePresenter2 newPresenter(Context context) {
        this.context = context;
        return new ExclusivePresenter2(context);
    }

    @Override
    protected void initViews() {
        Log.d(TAG, "====findViewById: ");

        recyclerView = getContentView().findViewById(R.id.rv_list);
        smartRefreshLayout = getContentView().findViewById(R.id.refreshLayout);


        if (firstLoad) {
            firstLoad = false;
        }


    }

    /**
     * The refresh listener only ends the refresh animation after 1000 ms; it requests no data.
     * The page's data is loaded by lazyLoad, once the page is seen.
     */
    @Override
    protected void loadData() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.finishRefresh(1000);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach this fragment after it is
        // destroyed.
        EventBusManager.getInstance().unregister(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags come from the base fragment. Resetting them to false after the request means
        // a later call loads again only once both have been set true again.
        if (isViewCreated && isUIVisible) {
            try {
                ExclusiveParam exclusiveParam = new ExclusiveParam();
                exclusiveParam.setPhysiqueId(IdStore.getUserInfo().getPhysiqueId());
                ((ExclusivePresenter2) getPresenter()).loadExclusiveInfo(exclusiveParam);
            } catch (Exception e) {
                // Any exception, such as one from reading the stored user info, is logged, and the
                // flags are still reset.
                LogUtils.e("JaneDoe", e);
            }
            isViewCreated = false;
            isUIVisible = false;
        } else {
            LogUtils.e("ExclusiveFragment", "isViewCreated=" + isViewCreated);
            LogUtils.e("ExclusiveFragment", "isUIVisible=" + isUIVisible);
        }
    }

    @Override
    protected void initData() {
        chartEntity = new PhysiqueChartEntity();
        adapter = new ExclusiveAdapter(context, items);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "===onItemChildClick: " + position);
                if (R.id.tv_book == view.getId()) {
                    // Only the tv_book child is handled; the row's body is cast to
                    // ServiceProductInfo, and its product number opens
                    // PhysicalTherapyDetailActivity.
                    Intent intent = PhysicalTherapyDetailActivity.createIntent(getActivity(), ((ServiceProductInfo) items.get(position).getBody()).getProductNumber());
                    startActivity(intent);
                }
            }
        });
        setupEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_login;
    }

    private void setupEmptyView() {
    }


    @Override
    public void showVipInfos(List<VIPPhysiqueInfo> vipInfos) {
        // A null or empty list adds no chart row but still refreshes the list and requests the
        // solar term.
        if (vipInfos != null && vipInfos.size() > 0) {
            // The list is copied into a new one before the chart row is inserted at index 0, above
            // the info row, which moves from position 0 to 1.
            List<VIPPhysiqueInfo> vipPhysiqueInfos = new ArrayList<VIPPhysiqueInfo>();
            vipPhysiqueInfos.addAll(vipInfos);
            chartEntity.setVipPhysiqueInfos(vipPhysiqueInfos);
            //添加要显示的数据
            items.add(0, new MultipleItem(8, chartEntity));
        }
        adapter.notifyDataSetChanged();
        ((ExclusivePresenter2) getPresenter()).loadSolarTerm();


    }

    /**
     * 显示体质调理信息
     */
    @Override
    public void showExclusiveInfo(ExclusiveInfo info) {
        // A null info leaves the rows and stored data unchanged, but the VIP physique request at
        // the end still runs.
        if (info != null) {

            MinePhysiqueBean minePhysiqueBean=new MinePhysiqueBean();
            minePhysiqueBean.setAssistPhysiqueList(info.getAssistPhysiqueList());
            minePhysiqueBean.setPhysiqueName(info.getPhysiqueName());
            // The physique name and assist list are saved both as a MinePhysiqueBean and into the
            // stored UserInfo, so either later IdStore read returns the new physique.
            IdStore.saveMinePhysique(minePhysiqueBean);
            if (items.size() > 0) {
                // Clearing drops the previous rows, including any chart row, before the new rows
                // are added.
                items.clear();
            }
            chartEntity.setAssistPhysiqueList(info.getAssistPhysiqueList());
            chartEntity.setPhysiqueName(info.getPhysiqueName());


            UserInfo userInfo = IdStore.getUserInfo();
            userInfo.setPhysiqueName(info.getPhysiqueName());
            // The raw ArrayList cast needs getAssistPhysiqueList to return an ArrayList at
            // runtime; another List implementation would throw ClassCastException.
            userInfo.setAssistPhysique((ArrayList) info.getAssistPhysiqueList());
            IdStore.saveUserInfo(userInfo);


            VIPPhysiqueInfo vipPhysiqueInfo = new VIPPhysiqueInfo();
            vipPhysiqueInfo.setPhysiqueId(info.getId());
            vipPhysiqueInfo.setPhysiqueName(info.getPhysiqueName());
            vipPhysiqueInfo.setDescription(info.getDescription());
            List<VIPPhysiqueInfo> vipPhysiqueInfos = new ArrayList<VIPPhysiqueInfo>();
            vipPhysiqueInfos.add(vipPhysiqueInfo);

            // Until showVipInfos gets a non-empty list, the chart holds just this one entry built
            // from the info.
            chartEntity.setVipPhysiqueInfos(vipPhysiqueInfos);


            //添加要显示的数据
            items.add(new MultipleItem(0, info));
            items.add(new MultipleItem(1, info.getDietList()));

            // Rows are added as types 0, 1 and 11, so before any chart row the info row sits at
            // position 0, the diet list at 1 and the goods list at 2.
            items.add(new MultipleItem(11, info.getGoodsList()));
            adapter.setNewData(items);

        }
        ((ExclusivePresenter2) getPresenter()).loadVipPhysiques();


    }

    /**
     * 更新节气信息
     */
    @Override
    public void updateSolarTerm(CurrentSolarBean solarBean) {
        // Updates the first type 0 row, notified at its current index in the data, which is 1
        // when the chart row sits at index 0 and 0 otherwise.
        for (MultipleItem item : adapter.getData()) {
            if (item.getItemType() == 0) {
                ExclusiveInfo exclusiveInfo = (ExclusiveInfo) item.getBody();
                exclusiveInfo.setmCurrentSolarBean(solarBean);
                adapter.notifyItemChanged(adapter.getData().indexOf(item), exclusiveInfo);
                break;
            }
        }
        // finishRefresh without a delay ends the pull-to-refresh animation as soon as the solar
        // term is shown.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void showPhysolarTerms(ExclusivePhysolarTermsBean bean) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 事件码为2且页面已创建并可见时，重新加载体质调理信息
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateExclusive(EventMessage eventCommon) {
        LogUtils.e("ExclusiveFragment", "eventCommon=" + eventCommon.getCode());
        // Codes other than 2 are only logged. Because lazyLoad resets both flags after loading,
        // this reload runs only after the base fragment has set them true again.
        if (eventCommon.getCode() == 2 && isViewCreated && isUIVisible) {
            ExclusiveParam exclusiveParam = new ExclusiveParam();
            exclusiveParam.setPhysiqueId(IdStore.getUserInfo().getPhysiqueId());
            ((ExclusivePresenter2) getPresenter()).loadExclusiveInfo(exclusiveParam);
        }
    }


}
