/*
 * Shows a list of help documents. initView sets up the toolbar and title. initListener then binds
 * the RecyclerView and fills it in one pass from the list returned by the HelpDocPresenter's
 * getHelpList. Nothing here reloads the list afterwards, and initData and onClick have empty
 * bodies.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;
import com.alverel.app.mine.adapter.HelpDocAdapter;

/**
 * HelpDocActivity类是展示帮助文档列表的界面
 */
public class HelpDocActivity extends AbsMvpActivity implements HelpDocView{

    /**
     * 标题栏的文字
     */
    TextView titleText;

    /**
     * 标题栏
     */
    Toolbar toolbar;

    /**
     * 展示帮助文档列表
     */
    RecyclerView helpList;

    /**
     * 用来展示帮助文档列表的Adapter
     */
    HelpDocAdapter helpAdapter;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Routes through createHelpDocPresenter so the presenter's concrete type matches the cast
        // used in initListener.
        return createHelpDocPresenter(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.mine_help);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        helpList = findViewById(R.id.rv_help);
        // The cast to HelpDocPresenter holds because createPresenter only builds that type. The
        // presenter must already exist when this runs.
        helpAdapter = new HelpDocAdapter(((HelpDocPresenter)getPresenter()).getHelpList());
        // A LinearLayoutManager built with only a context lays the items out vertically.
        helpList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        helpList.setAdapter(helpAdapter);
    }

    @Override
    protected int getLayoutId() {
        // Applies the same UltimateBar transparent styling side effect as the sibling screens,
        // then returns the layout resource.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_help;
    }

    @NonNull
    protected HelpDocPresenter createHelpDocPresenter(Context context) {
        return new HelpDocPresenter(context);
    }

    @Override
    public void onClick(View v) {

    }

}
