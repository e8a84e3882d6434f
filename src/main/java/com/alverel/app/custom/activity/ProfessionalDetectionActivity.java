/*
 * Shows a detection list under a toolbar whose title comes from a string resource, using a
 * RecyclerView with a vertical linear layout and item spacing. Creating the presenter through
 * createPresenter also stores the context that the layout manager needs. The items list is handed
 * to the adapter, and initData starts no load.
 */
package com.alverel.app.custom.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.custom.R;
import com.alverel.app.custom.adapter.ProfessionalDetectionAdapter;
import com.alverel.app.custom.bean.MultipleBean;
import com.alverel.app.exclusive.decoration.SpaceItemDecoration;
import com.alverel.app.custom.util.ActivityJumper;
import com.alverel.app.custom.ui.ProfessionalDetectionView;
import com.alverel.app.custom.ui.ProfessionalDetectionPresenter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 专业检测
 */
public class ProfessionalDetectionActivity extends AbsMvpActivity implements ProfessionalDetectionView {
    TextView titleView;
    Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProfessionalDetectionAdapter adapter;
    private Context context;
    /**
     * Passed to the adapter by reference, so rows appear only after this list is changed and the
     * adapter is notified.
     */
    private List<MultipleBean> items = new ArrayList<>();

    @NonNull
    protected BasePresenter initPresenter(Context context) {
        // Delegates to createPresenter, so creating the presenter also records the context field.
        return createPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Sets a transparent status bar, without touching the navigation bar, each time the layout
        // id is requested.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false).build(this).apply();
        return R.layout.activity_professional_detection;
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleView, true, true, 1);
        setTitle(R.string.professional_detection);
        recyclerView = findViewById(R.id.rv_professional_detection);
    }

    @NonNull
    protected ProfessionalDetectionPresenter createPresenter(Context context) {
        // Stored only here. initListener reads it for the layout manager, so presenter creation
        // must come first.
        this.context = context;
        return new ProfessionalDetectionPresenter(context);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initListener() {
        adapter = new ProfessionalDetectionAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
        // Runs the base back handling, then finishes through ActivityJumper; unlike the solution
        // list, it posts no event.
        ActivityJumper.finish(context);
    }
}
