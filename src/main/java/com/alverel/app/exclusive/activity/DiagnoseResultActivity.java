/*
 * Shows the diagnosis result as a list. initData takes the rows from the presenter synchronously,
 * wraps them in a DiagnoseResultAdapter and attaches it to the RecyclerView found in initView.
 * Unlike the other screens in this package, it uses the three-argument toolbar setup, applies no
 * UltimateBar styling and reports a non-translucent status bar.
 */
package com.alverel.app.exclusive.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.exclusive.R;
import com.alverel.app.exclusive.adapter.DiagnoseResultAdapter;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.exclusive.entity.MultipleDiagnoseResultItem;
import com.alverel.app.exclusive.ui.DiagnoseResultPresenter;
import com.alverel.app.exclusive.ui.DiagnoseResultView;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 诊断结果
 */
public class DiagnoseResultActivity extends AbsMvpActivity implements View.OnClickListener, DiagnoseResultView {

    TextView titleView;
    Toolbar toolbar;

    /**
     * 上下文
     */
    private Context context;
    /**
     * 列表
     */
    private RecyclerView recyclerView;
    /**
     * 适配器
     */
    private DiagnoseResultAdapter adapter;
    /**
     * 适配集合
     */
    private ArrayList<MultipleDiagnoseResultItem> itemList = new ArrayList<>();

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diagnose_result;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true);
        setTitle(R.string.diagnose_result);


        recyclerView = findViewById(R.id.rv_diagnose_result_list);

    }

    @NonNull
    protected DiagnoseResultPresenter newPresenter(Context context) {
        this.context = context;
        return new DiagnoseResultPresenter(context);
    }

    @Override
    protected void initData() {
        // The rows are available immediately, so the adapter is created after itemList is filled
        // and needs no refresh.
        itemList.addAll(((DiagnoseResultPresenter) getPresenter()).getResultItems());
        adapter = new DiagnoseResultAdapter(itemList);
        // Tells RecyclerView that item changes never resize the RecyclerView itself, so it can
        // skip relayout of the container when items change.
        recyclerView.setHasFixedSize(true);
        // Uses the context set in newPresenter, so createPresenter must have run before initData.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 9));

        recyclerView.setAdapter(adapter);
    }

    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showDiagnoseResult() {

    }

    @Override
    public void onClick(View v) {

    }
}
