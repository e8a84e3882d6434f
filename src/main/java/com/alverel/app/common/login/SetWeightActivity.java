/*
 * Weight step of the sign-up flow. A ruler lets the user pick a weight, and each reported value is
 * copied into a text label and into the weight field. The next button stores that field in
 * LoginInfoSingleTon and routes to the birthday screen, while back closes the activity. The
 * presenter does no work here; all state lives in the activity.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alverel.app.common.R;
import com.alverel.app.common.bean.LoginInfoSingleTon;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.zkk.view.rulerview.RulerView;

@Route(path = "/module_common/set_weight")
public class SetWeightActivity extends AbsMvpActivity<SetWeightPresenter> implements SetWeightView {
    private RulerView rulerView;
    private TextView weightText;
    /**
     * Holds 54.5 until the ruler reports a value, so next stores 54.5 if no change was reported.
     */
    private float weight=54.5f;
    @NonNull
    @Override
    protected SetWeightPresenter createPresenter(Context context) {
        return new SetWeightPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        // Side effect: a transparent bar is applied, with applyNav(false), every time the layout
        // id is requested.
        UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_set_weight;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        rulerView = findViewById(R.id.ruler_weight);
        weightText=findViewById(R.id.tv_weight);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Concatenation renders the float through Float.toString, so 54.5 shows as "54.5";
                // the label changes only through this listener.
                weightText.setText(""+value);
                weight=value;
            }
        });
        rulerView.setValue(54.5f, 20f, 200f, 0.1f);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_back){
            finish();
        }else if(v.getId()==R.id.tv_next){
            // The activity is not finished after routing, so going back from the birthday screen
            // returns here with the last picked weight.
            LoginInfoSingleTon.getInstance().setWeight(weight);
            ARouter.getInstance().build("/module_common/set_birthday").navigation();
        }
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
