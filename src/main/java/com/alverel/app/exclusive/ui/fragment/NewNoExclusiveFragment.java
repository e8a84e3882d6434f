/*
 * Shows a list of NineCorporeityInfoBean entries below a header that holds a single button, and is
 * reachable through its ARouter path. createPresenter records the host context, which initViews
 * later passes to the adapter. initViews builds the vertical list, the header and the item click
 * handler. loadData asks the presenter for the list, and the entries arrive through
 * showNoExclusiveList. Tapping an entry opens PhysiqeIllustrateActivity for it, and the header
 * button posts an event bus message with code 1.
 */
package com.alverel.app.exclusive.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.ExclusiveAdapter2;
import com.alverel.app.exclusive.bean.SolutionBean;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration2;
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

@Route(path = "/module_exclusive/no_exclusive_new")
public class NewNoExclusiveFragment extends AbsMvpFragment implements ExclusiveView {

    private RecyclerView recyclerView;
    private ExclusiveAdapter2 adapter;

    /**
     * initViews hands this same list object to the adapter; showNoExclusiveList appends to it, and
     * the item click handler reads from it by position.
     */
    private List<NineCorporeityInfoBean> items = new ArrayList<>();
    /**
     * It is set only in newPresenter, so createPresenter must run before initViews or the adapter
     * is built with a null context.
     */
    private Context context;

    @Override
    protected BasePresenter createPresenter(Context activity) {
        return newPresenter(activity);
    }

    /**
     * Besides building the presenter, it stores the context as a side effect. loadData casts
     * getPresenter() back to ExclusivePresenter, so an override must keep returning that type.
     */
    protected ExclusivePresenter newPresenter(Context activity) {
        context = activity;
        return new ExclusivePresenter(activity);
    }

    @Override
    protected void findViews() {
        recyclerView = getRootView().findViewById(R.id.rv_custom_inspection);
    }

    @Override
    protected void loadData() {
        ((ExclusivePresenter) getPresenter()).loadNineCorporeityList();
    }

    /**
     * Depends on findViews having already run, because recyclerView is dereferenced here without a
     * check.
     */
    @Override
    protected void initViews() {
        adapter = new ExclusiveAdapter2(context, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration2(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
        addHeaderView();

        setupListeners();
    }

    @Override
    protected int getLayoutId() {
        // As a side effect of being asked for the layout id, it makes the host activity's bars
        // transparent through UltimateBar with applyNav(false), so getActivity() must be non-null
        // at that point.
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
        // Only the header button is registered with this listener, in addHeaderView. The posted
        // message carries code 1 and nothing else.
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
        // Results are appended rather than replaced, so a second delivery adds its entries after
        // the first. A null or empty list leaves the shown data untouched. The adapter from
        // initViews must already exist.
        if (list != null && list.size() > 0) {
            items.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void addHeaderView() {
        // The header is inflated with recyclerView as the parent for layout params but is not
        // attached to it. The view is then handed to adapter.b.
        View view = getInflater().inflate(R.layout.header_custom_exclusive_no, recyclerView, false);
        Button btnGetExclusive = view.findViewById(R.id.btn_get_exclusive);
        btnGetExclusive.setOnClickListener(this);
        adapter.b(view);
    }


    private void placeholder() {
    }
}
