/*
 * Height step of the sign-up flow. A RulerView drives both the displayed height and the height
 * field through its value-change listener. The next button saves that height into
 * LoginInfoSingleTon before routing to the weight screen, and the back arrow simply closes this
 * screen.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.common.R;
import com.alverel.app.common.bean.LoginInfoSingleTon;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.zkk.view.rulerview.RulerView;

/**
 * 设置身高
 */
@Route(path = "/module_common/set_height")
public class SetHeightActivity extends AbsMvpActivity
        implements PhoneBindView {
    private RulerView rulerView;
    private TextView heightView;
    /**
     * Default used when the ruler is never moved, so next stores 175 unless the listener has
     * changed it.
     */
    private int height=175;

    @NonNull
    @Override
    protected PhoneBindPresenter createPresenter(Context context) {
        return new PhoneBindPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        UltimateBar.newTransparentBuilder().applyNav(false).build(SetHeightActivity.this).apply();
        return R.layout.activity_set_height;
    }

    @Override
    protected void initView() {
        rulerView = findViewById(R.id.ruler_height);
        heightView = findViewById(R.id.tv_height);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The float ruler value is cast to int for both the label and the field, dropping
                // the fraction, so 172.8 becomes 172.
                heightView.setText((int) value + "");
                height= (int) value;
            }
        });
        // The listener is registered before the ruler is configured, so a change notification
        // fired while the value is set would already be caught.
        rulerView.setValue(175, 80, 250, 1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        else if(view.getId()==R.id.tv_next)
        {
            // Saves whatever height is current at the moment of the tap.
            LoginInfoSingleTon.getInstance().setHeight(height);
            ARouter.getInstance().build("/module_common/set_weight").navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onBackKeyPressed() {
        super.onBackKeyPressed();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }
}
