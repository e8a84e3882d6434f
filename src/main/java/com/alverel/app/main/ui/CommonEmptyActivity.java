/*
 * Screen reached through the common_empty route that shows only a toolbar and a fixed title. It
 * builds an AddressPresenter through createPresenter and buildPresenter. It sets a transparent
 * status bar while supplying its layout, and it finishes when back is pressed.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.mvp.MvpPresenter;
import com.alverel.app.main.R;

@Route(path = "/moudle_main/common_empty")
public class CommonEmptyActivity extends AbsMvpActivity<AddressPresenter> implements AddressView {
	private TextView titleView;
	private Toolbar toolbar;
	@Override
	@NonNull
	protected AddressPresenter createPresenter(Context context) {
		return buildPresenter(context);
	}
	@NonNull
	protected AddressPresenter buildPresenter(Context context) {
		return new AddressPresenter(context);
	}
	@Override
	protected void initView() {
		titleView = findViewById(R.id.tv_toolbar_title);
		toolbar = findViewById(R.id.toolbar);
		// Binds the layout's own toolbar and title view; this is needed because isToolbarEnabled
		// returns false.
		setupToolbar(toolbar, titleView, true, true, 1);
		setTitle(R.string.str_title_common_empty);

	}
	@Override
	protected int getLayoutId() {
		// The status bar styling runs as a side effect every time getLayoutId is called;
		// applyNav(false) leaves the navigation bar unchanged.
		UltimateBar.newTransparentBuilder()
				.applyNav(false)
				.build(this)
				.apply();
		return R.layout.layou_activity_common_empty;
	}
	@Override
	protected void onBackKeyPressed() {
		// Back simply closes the screen, since there is no state to save.
		finish();
	}
	@Override
	protected void initListener() {

	}
	@Override
	protected boolean isToolbarEnabled() {
		return false;
	}
	@Override
	protected void initData() {
	}
	@Override public void onClick(View v) {

	}
}
