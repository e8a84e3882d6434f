/*
 * Shows the outcome of a payment and a two-column grid of recommended goods. initView reads the
 * result code from the launching intent and uses it to pick the title, the two button labels and
 * the result image. onClick checks the same code to decide where each button routes. initListener
 * asks the presenter from createActivityPresenter to reset its page, and goods reach the screen
 * through showGoods. The back key is swallowed, so the screen is left only through its buttons.
 */
package com.alverel.app.main.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.DensityUtils;
import com.alverel.app.main.R;
import com.alverel.app.main.adapter.GoodsAdapter;
import com.alverel.app.main.bean.GoodsInfoBean;
import com.alverel.app.main.decoration.GridSpacingDecoration;

import java.util.List;

@Route(path = "/moudle_main/pay_complete")
public class PayCompletedActivity extends AbsMvpActivity implements
        GoodsListView {
    Toolbar toolbar;
    TextView toolbarTitle;
    RecyclerView recommendList;
    private TextView buyMoreText;
    private TextView lookOrderText;
    private ImageView resultImage;
    /**
     * Result code read once in initView. 1 means success; any other value, including the default 0
     * when the extra is absent, is handled as failure.
     */
    private int payResult;

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return createActivityPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_pay_completed;
    }

    @Override
    protected void initView() {
        payResult = getIntent().getIntExtra("INTENT_EXTRA_KEY_PAY_RESULT", 0);
        toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, toolbarTitle, false, true);
        buyMoreText = findViewById(R.id.tv_buy_more);
        lookOrderText = findViewById(R.id.tv_look_order);
        buyMoreText.setOnClickListener(this);
        lookOrderText.setOnClickListener(this);
        resultImage = findViewById(R.id.iv_pay_result);

        // 1: payment succeeded
        if (payResult == 1) {
            setTitle(R.string.title_pay_complete);
            buyMoreText.setText(getString(R.string.back_to_home));
            lookOrderText.setText(getString(R.string.look_order));
            resultImage.setBackgroundResource(R.mipmap.ic_pay_complete_success);
        } else {
            setTitle(R.string.title_pay_complete_failed);
            buyMoreText.setText(getString(R.string.repay));
            lookOrderText.setText(getString(R.string.str_back_to_home));
            resultImage.setBackgroundResource(R.mipmap.ic_pay_complete_failed);
        }
        recommendList = findViewById(R.id.rv_recommend_goods);
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Asks the presenter to reset its paging. The cast holds only because createPresenter returns
     * the GoodsListPresenter built by createActivityPresenter.
     */
    @Override
    protected void initListener() {
        ((GoodsListPresenter) getPresenter()).onPageReset();
    }

    @Override
    protected void initData() {

    }

    @NonNull
    protected GoodsListPresenter createActivityPresenter(Context context) {
        return new GoodsListPresenter(context);
    }

    /**
     * Returning false for the back key without calling super keeps both its press and its release
     * from reaching the normal dispatch, so back never leaves this screen.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                //不让返回
                return false;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        // The two buttons swap roles with the result. On success the first goes home and the
        // second opens the orders; on failure the first opens the orders and the second goes home.
        if (R.id.tv_buy_more == v.getId()) {
            if (payResult == 1) {
                ARouter.getInstance()
                        .build("/moudle_main/main_act")
                        .navigation();
                // Tab 2 is selected on the instance returned by MainActivity.getInstance() right
                // after routing to it. This success branch does not call finish, so this activity
                // remains open underneath.
                MainActivity.getInstance().selectTab(2);
            } else {
                ARouter.getInstance()
                        .build("/moudle_main/my_order")
                        .navigation();
                finish();
            }
        } else if (R.id.tv_look_order == v.getId()) {
            if (payResult == 1) {
                ARouter.getInstance()
                        .build("/moudle_main/my_order")
                        .navigation();
                finish();
            } else {
                ARouter.getInstance()
                        .build("/moudle_main/main_act")
                        .navigation();
                MainActivity.getInstance().selectTab(2);
                finish();
            }
        }
    }

    GoodsAdapter goodsAdapter;

    @Override
    public void showGoods(List<GoodsInfoBean> goodsInfos) {
        // Two columns, matching the span count given to GridSpacingDecoration. The 9 dp gap is
        // converted to pixels for the current screen density.
        recommendList.setLayoutManager(new GridLayoutManager(this, 2));
        recommendList.addItemDecoration(new GridSpacingDecoration(2,
                DensityUtils.dp2px(this, 9.0F), false));
        // Each call wraps the given list in a new adapter, replacing what the list showed before.
        goodsAdapter = new GoodsAdapter(goodsInfos);
        recommendList.setAdapter(goodsAdapter);
    }

}
