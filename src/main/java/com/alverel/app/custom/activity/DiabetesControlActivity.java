/*
 * Shows one condition as four list rows and lets the user toggle whether it is followed. initData
 * reads the "id" and "is_attention" extras, asks the presenter for the condition, and points
 * pull-to-refresh at the same request. showCondition rebuilds the rows from the returned bean and
 * labels the follow block from attentionState. A tap on the follow block flips attentionState at
 * once, sends it through changeAttention and disables the block; showAttentionResult re-enables it
 * and updates the label and toast to match.
 */
package com.alverel.app.custom.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alverel.app.custom.ConditionItem;
import com.alverel.app.custom.R;
import com.alverel.app.custom.adapter.ConditionItemAdapter;
import com.alverel.app.custom.bean.ConditionDetailBean;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.ui.DiabetesControlPresenter;
import com.alverel.app.custom.ui.DiabetesControlView;
import com.alverel.app.framework.apiresult.AliObjectResult;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/module_custom/diabetes_control")
public class DiabetesControlActivity extends AbsMvpActivity implements DiabetesControlView {
    TextView titleText;

    Toolbar toolbar;

    SmartRefreshLayout refreshLayout;

    /**
     * Captured in newPresenter and used only for ActivityJumper.finish on back press.
     */
    private Context                     context;
    private ConditionItemAdapter        adapter;
    private RecyclerView                recyclerView;
    private LinearLayout                attentionLayout;
    private TextView                    attentionText;
    /**
     * Backing list of the adapter created in initListener; showCondition refills it in place.
     */
    private List<ConditionItem>         items           = new ArrayList<>();
    /**
     * Taken from the "id" extra, -1 when absent, and reused for every reload and follow change.
     */
    private int                         conditionId;
    /**
     * Holds the strings "YES" or "NO"; initData replaces the default with the "is_attention"
     * extra, and onClick flips it before the server is asked.
     */
    private String                      attentionState  = "YES";

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter (context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_diabetes_control;
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        recyclerView = findViewById(R.id.rv_diabetes_control_list);
        attentionLayout = findViewById(R.id.ll_diabet_attention);
        attentionText = findViewById(R.id.tv_diabet_attention);
        refreshLayout = findViewById(R.id.srl_layout);
    }

    /** 创建Presenter */
    @NonNull
    protected DiabetesControlPresenter newPresenter(Context context) {
        this.context = context;
        return new DiabetesControlPresenter(context);
    }

    @Override
    protected void initData() {
        // Defaults to -1 when the caller passed no "id" extra.
        conditionId = getIntent().getIntExtra("id", -1);
        attentionState = getIntent().getStringExtra("is_attention");
        attentionLayout.setOnClickListener(this);
        ((DiabetesControlPresenter) getPresenter()).loadCondition(conditionId);
        // A refresh repeats the same load for conditionId; showCondition then ends the spinner.
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((DiabetesControlPresenter) getPresenter()).loadCondition(conditionId);
            }
        });
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        // showCondition notifies this adapter, so initListener has to have run before the first
        // response arrives.
        adapter = new ConditionItemAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0,12,0,0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showCondition(ConditionDetailBean condition) {
        // The spinner is closed before the null check, so a refresh still ends when no condition
        // comes back.
        refreshLayout.finishRefresh();
        if (condition != null) {
            items.clear();
            setTitle(condition.getName());
            // The same bean is wrapped four times with types 1 to 4, so the adapter can render a
            // different section of one condition per row.
            items.add(new ConditionItem(1,condition));
            items.add(new ConditionItem(2,condition));
            items.add(new ConditionItem(3,condition));
            items.add(new ConditionItem(4,condition));
            adapter.notifyDataSetChanged();
        }
        // The label comes from local attentionState, not from the bean: "YES" shows the unfollow
        // text, any other value shows the follow text.
        if (attentionState.equals("YES")) {
            attentionText.setText("取消关注");
        } else {
            attentionText.setText("关注");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_diabet_attention) {
            Log.d(TAG, "==onClick: " + attentionState);
            // The state is flipped before the request: "NO" becomes "YES", and "YES" or any other
            // value becomes "NO".
            if (attentionState.equals("NO")) {
                attentionState = "YES";
            } else {
                attentionState = "NO";
            }
            ((DiabetesControlPresenter) getPresenter()).changeAttention(conditionId + "", attentionState);
            // Disabling the block stops further toggles while the request is pending; only
            // showAttentionResult turns it back on.
            attentionLayout.setClickable(false);
        }
    }

    @Override
    public void showAttentionResult(AliObjectResult<Object> data) {
        attentionLayout.setClickable(true);
        Log.d(TAG, "==afterCondition: " + attentionState);
        // The label and toast reflect the state set in onClick, since the result payload itself is
        // not inspected.
        if (attentionState.equals("YES")) {
            attentionText.setText("取消关注");
            ToastUtils.show("关注成功");
        } else {
            attentionText.setText("关注");
            ToastUtils.show("取消关注成功");
        }
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
        // After the base handling, the screen is also finished through ActivityJumper with the
        // context recorded in newPresenter.
        ActivityJumper.finish(context);
    }
}
