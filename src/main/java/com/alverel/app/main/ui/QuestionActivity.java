/*
 * Hosts a four-step questionnaire in the single container fl_question. initView creates all four
 * question fragments once and shows the first. The show methods then swap the container to a later
 * step; QuestionOneFragment calls showTwoFragment when its next button is pressed. The back key
 * closes the whole activity at any step.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/question")
public class QuestionActivity extends AbsMvpActivity implements FormView {
    private TextView titleText;
    private Toolbar toolbar;
    QuestionOneFragment oneFragment;
    QuestionTwoFragment twoFragment;
    QuestionThreeFragment threeFragment;
    QuestionFourFragment fourFragment;
    FrameLayout questionContainer;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createActivityPresenter(context);
    }

    @NonNull
    protected FormPresenter createActivityPresenter(Context context) {
        return new FormPresenter(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.str_title_question);
        questionContainer = findViewById(R.id.fl_question);

        // All four fragments are created up front and kept in fields, so each replace reuses the
        // same instance.
        oneFragment = QuestionOneFragment.newInstance();
        twoFragment = QuestionTwoFragment.newInstance();
        threeFragment = QuestionThreeFragment.newInstance();
        fourFragment = QuestionFourFragment.newInstance();

        // replace without addToBackStack keeps no fragment history, so back cannot return to an
        // earlier step. commitAllowingStateLoss avoids the exception a plain commit throws after
        // the activity's state is saved, but the change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_question, oneFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.layou_activity_question;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override protected void onBackKeyPressed() {
        // Closes the questionnaire as a whole, whichever step is showing.
        finish();
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Each show method replaces whatever step is in fl_question with its own fragment instance
     * created in initView.
     */
    public void showTwoFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_question, twoFragment)
                .commitAllowingStateLoss();
    }

    public void showThreeFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_question, threeFragment)
                .commitAllowingStateLoss();
    }

    public void showFourFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_question, fourFragment)
                .commitAllowingStateLoss();
    }
}
