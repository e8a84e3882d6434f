/*
 * Invite-friends screen with a toolbar and a share icon shown in the toolbar's right-hand slot.
 * initView wires both the invite button and that icon to this activity's onClick, which tells them
 * apart by view id. initData and initListener have empty bodies.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;

/**
 * InviteFriendsActivity类是邀请好友界面
 */
public class InviteFriendsActivity extends AbsMvpActivity implements InviteFriendsView{

    /**
     * 标题栏的文字
     */
    private TextView titleText;

    /**
     * 标题栏
     */
    private Toolbar toolbar;

    private ImageView shareIcon;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        // Delegates to createInviteFriendsPresenter so the concrete presenter type is built in one
        // place.
        return createInviteFriendsPresenter(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);

        setupToolbar(toolbar, titleText, true, true, 1);
        setTitle(R.string.mine_invite_friends);

        // Reuses the toolbar's right-hand ImageView: it sets the share drawable and marks the view
        // VISIBLE so it appears on this screen.
        shareIcon =findViewById(R.id.iv_titlebar_right);
        shareIcon.setImageResource(R.drawable.ic_mine_share);
        shareIcon.setVisibility(View.VISIBLE);

        // Both listeners point at this activity, so onClick has to compare view ids to know which
        // one was tapped.
        findViewById(R.id.tv_invite).setOnClickListener(this);
        shareIcon.setOnClickListener(this);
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

    }

    @Override
    protected int getLayoutId() {
        // Applies UltimateBar transparent styling as a side effect, with applyNav(false) leaving
        // the navigation bar out, then returns the layout resource.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder()
                .applyNav(false)
                .build(this)
                .apply();
        return R.layout.activity_invite_friends;
    }

    @NonNull
    protected InviteFriendsPresenter createInviteFriendsPresenter(Context context) {
        return new InviteFriendsPresenter(context);
    }

    @Override
    public void onClick(View v) {
        if(R.id.tv_invite == v.getId()) {
            ToastUtils.show("功能开发中...");
        } else if(R.id.iv_titlebar_right == v.getId()) {
            ToastUtils.show("功能开发中...");
        }
    }

}
