/*
 * Gender step of the sign-up flow. The two image buttons act as a pair: selecting one deselects
 * the other and records the choice in gender. Next refuses to continue until a choice is made,
 * then stores it in LoginInfoSingleTon and routes to the height screen.
 */
package com.alverel.app.common.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alverel.app.common.R;
import com.alverel.app.common.bean.LoginInfoSingleTon;
import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.utils.ToastUtils;

@Route(path = "/module_common/set_gender")
public class SetGenderActivity extends AbsMvpActivity
        implements GenderView {
    private ImageButton maleButton;
    private ImageButton femaleButton;
    /**
     * Starts at -1 so the next button can tell that neither gender button has been tapped yet.
     */
    private int gender=-1;//-1:未设置;0：女，1：男

    @NonNull
    @Override
    protected GenderPresenter createPresenter(Context context) {
        return new GenderPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        UltimateBar.newTransparentBuilder().applyNav(false).build(SetGenderActivity.this).apply();
        return R.layout.activity_set_gender;
    }

    @Override
    protected void initView() {
        maleButton = findViewById(R.id.ib_man);
        femaleButton = findViewById(R.id.ib_woman);
        findViewById(R.id.tv_next).setOnClickListener(this);
        maleButton.setOnClickListener(this);
        femaleButton.setOnClickListener(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_man) {
            //男
            gender = 1;
            // Setting both selected states keeps exactly one button highlighted, matching the
            // stored value.
            femaleButton.setSelected(false);
            maleButton.setSelected(true);
        } else if (view.getId() == R.id.ib_woman) {
            //女
            gender = 0;
            femaleButton.setSelected(true);
            maleButton.setSelected(false);
        } else if (view.getId() == R.id.tv_next) {
            // Blocks navigation with a toast while no choice has been made.
            if(gender==-1)
            {
                ToastUtils.show("请选择您的性别");
                return;
            }
            LoginInfoSingleTon.getInstance().setGender(gender);
            // Opens the height screen without finishing this one, so Back returns here.
            ARouter.getInstance().build("/module_common/set_height").navigation();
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
