/*
 * Invoice screen backed by an InvoicePresenter. initView binds the toolbar and title through the
 * three-argument setupToolbar. Unlike the sibling screens, getLayoutId applies no UltimateBar
 * styling and isToolbarEnabled is not overridden here.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.mine.R;

/**
 * InvoiceActivity类是开发票界面
 */
public class InvoiceActivity extends AbsMvpActivity implements InvoiceView{

    /**
     * 标题栏的文字
     */
    TextView titleText;

    /**
     * 标题栏
     */
    Toolbar toolbar;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Delegates to createInvoicePresenter so the concrete presenter type is built in one
        // place.
        return createInvoicePresenter(context);
    }

    @NonNull
    protected InvoicePresenter createInvoicePresenter(Context context) {
        return new InvoicePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Returns the layout resource without any bar-styling side effect.
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleText, true);
        setTitle(R.string.invoice);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onClick(View v) {

    }
}
