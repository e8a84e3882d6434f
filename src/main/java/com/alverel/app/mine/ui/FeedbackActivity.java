/*
 * Collects free-text feedback and sends it through FeedbackPresenter. A text watcher shows how
 * many characters are left out of MAX_COUNT. The submit row rejects blank input, then wraps the
 * text in a FeedBackParm. When the presenter calls showFeedbackDialog, the dialog reports its
 * button clicks to this activity's onClick. The confirm button there dismisses the dialog and
 * closes the page, so onClick depends on showFeedbackDialog having created the dialog first.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.StringUtils;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;
import com.alverel.app.mine.data.FeedBackParm;
import com.alverel.app.mine.dialog.FeedbackDialog;

/**
 * 意见反馈
 */

public class FeedbackActivity extends AbsMvpActivity implements FeedbackView {

    /**
     * This is the character budget behind the remaining-count label.
     */
    private final static int MAX_COUNT = 500;

    private EditText contentEdit;
    private TextView countText;
    private LinearLayout submitLayout;

    private Context context;
    private FeedbackDialog feedbackDialog ;

    TextView toolbarTitle;
    Toolbar toolbar;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
       return newPresenter(context);
    }

    @NonNull
    protected FeedbackPresenter newPresenter(Context context) {
        // The context given to the presenter is kept so that showFeedbackDialog can build its
        // dialog with it later.
        this.context = context;
        return new FeedbackPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, true, true, 1);
        setTitle(R.string.feedback);

        contentEdit = findViewById(R.id.edt_content);
        countText = findViewById(R.id.tv_text_count);
        submitLayout = findViewById(R.id.ll_submit);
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
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The remaining count is recomputed from the full field length after each edit, so
                // 120 characters typed shows 380 left.
                int count = MAX_COUNT - contentEdit.length();
                countText.setText("还可以输入"+count+"字");
            }
        });


        submitLayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input made only of whitespace counts as
                // empty and no request is sent.
                String content = contentEdit.getText().toString().trim();
                if (StringUtils.isEmpty((CharSequence) content)) {
                    ToastUtils.show("反馈内容不能为空");
                    return;
                }
                FeedBackParm parm = new FeedBackParm();
                parm.setContent(content);
                ((FeedbackPresenter) getPresenter()).submitFeedback(parm);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // This id belongs to the feedback dialog's confirm button, which reaches here because
        // showFeedbackDialog registers this activity as the dialog listener.
        if (viewId == R.id.btn_confirm_submit) {
            feedbackDialog.dismiss();
            finish();
        }
    }

    @Override
    public void showFeedbackDialog() {
        // A new dialog is built on each call, and feedbackDialog then refers to the latest one.
        feedbackDialog = new FeedbackDialog(context);
        feedbackDialog.show();
        feedbackDialog.setListener(this);
    }

}
