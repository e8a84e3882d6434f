package com.alverel.app.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.common.R;
import com.alverel.app.common.bean.LoginInfoSingleTon;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.zkk.view.rulerview.RulerView;

/**
 * 设置身高
 */
@com.alibaba.android.arouter.facade.a.d(a = "/module_common/set_height")
public class SetHeightActivity extends AbsMvpActivity
        implements PhoneBindView {
    private RulerView rulerView;
    private TextView heightView;
    /**
     * The default matches the 175 given to the ruler, so tapping next without dragging still
     * stores a height.
     */
    private int height=175;

    @NonNull
    @Override
    protected PhoneBindPresenter createPresenter(Context context) {
        return new PhoneBindPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        com.github.zackratos.ultimatebar.b.c().a(false).a(SetHeightActivity.this).f();
        return R.layout.activity_set_height;
    }

    @Override
    protected void initView() {
        rulerView = (RulerView) findViewById(R.id.ruler_height);
        heightView = (TextView) findViewById(R.id.tv_height);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);

        rulerView.setOnValueChangeListener(new RulerView.a_2() {
            @Override
            public void a(float value) {
                // The cast drops fractions: 172.8 shows and stores 172.
                heightView.setText((int) value + "");
                height= (int) value;
            }
        });
        rulerView.a(175, 80, 250, 1);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
        else if(view.getId()==R.id.tv_next)
        {
            // Saved to LoginInfoSingleTon before moving on to set_weight.
            LoginInfoSingleTon.getInstance().setHeight(height);
            com.alibaba.android.arouter.b.a_2.a().a("/module_common/set_weight").j();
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
    protected boolean shouldShowToolbar() {
        return false;
    }
}
