/*
 * Shows a list of NineCorporeityInfoBean entries below a header that holds a single button, and is
 * reachable through its ARouter path. newPresenter keeps the host context for the adapter, and
 * findViews locates the RecyclerView. initViews sets up the vertical list, the header and the
 * click handling. loadData asks the presenter for entries, which showNoExclusiveList appends. An
 * entry tap opens PhysiqeIllustrateActivity for that entry, and the header button broadcasts an
 * event bus message with code 1.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ExclusiveAdapter2;
import com.alverel.app.exclusive.bean.SolutionBean;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.data.NineCorporeityInfoBean;
import com.alverel.app.exclusive.ui.ExclusivePresenter;
import com.alverel.app.exclusive.ui.ExclusiveView;
import com.alverel.app.exclusive.ui.PhysiqeIllustrateActivity;
import com.alverel.app.framework.apiresult.AliListResult;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.base.fragment.AbsMvpFragment;
import com.alverel.app.framework.eventbus.EventBusManager;
import com.alverel.app.framework.eventbus.EventMessage;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_exclusive/no_exclusive")
public class NoExclusiveFragment extends AbsMvpFragment implements ExclusiveView {

    private RecyclerView recyclerView;
    private ExclusiveAdapter2 adapter;

    /**
     * This one list is given to the adapter, grown by showNoExclusiveList, and indexed by the item
     * click handler, so all three see the same entries.
     */
    private List<NineCorporeityInfoBean> items = new ArrayList<>();
    /**
     * Filled only by newPresenter, so the presenter must be created before initViews builds the
     * adapter; otherwise the adapter receives null.
     */
    private Context context;

    @Override
    protected BasePresenter createPresenter(Context activity) {
        return newPresenter(activity);
    }

    /**
     * Returns ExclusivePresenter because loadData casts getPresenter() to that type; it also
     * stores the context as a side effect.
     */
    protected ExclusivePresenter newPresenter(Context activity) {
        context = activity;
        return new ExclusivePresenter(activity);
    }

    @Override
    protected void findViews() {
        // TAG is not declared in this class.
        Log.d(TAG, "===findViewById: ");
        recyclerView = getRootView().findViewById(R.id.rv_custom_inspection);
    }

    @Override
    protected void loadData() {
        ((ExclusivePresenter) getPresenter()).loadNineCorporeityList();
    }

    @Override
    protected void initViews() {
        // recyclerView must have been found by findViews before this runs.
        adapter = new ExclusiveAdapter2(context, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
        addHeaderView();

        setupListeners();
    }

    @Override
    protected int getLayoutId() {
        // Each call to getLayoutId applies UltimateBar's transparent bars, with applyNav(false),
        // to the host activity, which must be attached.
        com.github.zackratos.ultimatebar.UltimateBar
                .newTransparentBuilder()
                .applyNav(false)
                .build(getActivity())
                .apply();
        return R.layout.fragment_custom_inspection;
    }

    private void setupListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(PhysiqeIllustrateActivity.createIntent(getActivity(), items.get(position)));
            }
        });

        placeholder();
    }

    @Override
    public void onClick(View v) {
        // The listener is registered only on the header button in addHeaderView. The event bus
        // message carries only code 1.
        if (v.getId() == R.id.btn_get_exclusive) {
            EventMessage msg = new EventMessage();
            msg.setCode(1);
            EventBusManager.getInstance().post(msg);
        }
    }



    @Override
    public void showSolutionResult(AliListResult<SolutionBean> result) {
        //ignore
    }

    @Override
    public void showNoExclusiveList(List<NineCorporeityInfoBean> list) {
        // Entries are appended, never cleared, so each call grows the list. A null or empty result
        // changes nothing. The adapter from initViews must already exist.
        if (list != null && list.size() > 0) {
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void addHeaderView() {
        // The header is inflated against recyclerView for layout params but not attached to it,
        // since BaseQuickAdapter's addHeaderView places it above the data rows.
        View view = getLayoutInflater().inflate(R.layout.header_custom_exclusive_no, recyclerView, false);
        Button btnGetExclusive = view.findViewById(R.id.btn_get_exclusive);
        btnGetExclusive.setOnClickListener(this);
        adapter.addHeaderView(view);
    }


    private void placeholder() {
    }
}
