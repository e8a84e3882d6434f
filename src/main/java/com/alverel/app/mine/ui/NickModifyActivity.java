/*
 * Lets the user edit a nickname and hands it back to the calling screen as an activity result.
 * newIntent carries the current nickname under the key personal_nick, and initData fills the field
 * from the presenter's nickname when that is not empty. The save button returns the edited text
 * under the same key.
 */
package com.alverel.app.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alverel.app.framework.base.activity.AbsMvpActivity;
import com.alverel.app.framework.base.presenter.BasePresenter;
import com.alverel.app.framework.utils.ToastUtils;
import com.alverel.app.mine.R;

public class NickModifyActivity extends AbsMvpActivity {
    TextView titleText;
    TextView saveText;
    Toolbar toolbar;
    EditText nickEdit;

    @Override
    protected int getLayoutId() {
        // The UltimateBar transparent bar setup, with applyNav(false), runs here as a side effect
        // each time the layout id is requested.
        com.github.zackratos.ultimatebar.UltimateBar.newTransparentBuilder().applyNav(false).build(this).apply();
        return R.layout.activity_nick_modify;
    }

    @NonNull
    @Override
    protected BasePresenter createPresenter(Context context) {
        return newPresenter(context);
    }

    public static Intent newIntent(Context context, String nickName) {
        Intent intent = new Intent(context, NickModifyActivity.class);
        intent.putExtra("personal_nick", nickName);
        return intent;
    }

    @NonNull
    protected NickModifyPresenter newPresenter(Context context) {
        return new NickModifyPresenter(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        saveText = findViewById(R.id.tv_right);
        // This toolbar variant has a right-hand text view, which becomes the save button below.
        setupToolbar(toolbar,titleText,true,true,1);
        setTitle(R.string.nick_name);
        saveText.setTextColor(ContextCompat.getColor(this, R.color.mine_color_CF995F));
        saveText.setVisibility(View.VISIBLE);
        nickEdit = findViewById(R.id.edt_nick);
        saveText.setOnClickListener(this);
        findViewById(R.id.iv_del).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A null or empty nickname leaves the field as the layout defines it.
        if (!TextUtils.isEmpty(((NickModifyPresenter) getPresenter()).getNickname())) {
            nickEdit.setText(((NickModifyPresenter) getPresenter()).getNickname());
        }

    }

    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected void initListener() {

    }



    @Override
    public void onClick(View view) {
        if (R.id.tv_right == view.getId()) {
            // TextUtils.isEmpty rejects only zero-length text, so a name made only of spaces is
            // still returned.
            if(TextUtils.isEmpty(nickEdit.getText().toString())){
                ToastUtils.show("请输入昵称！");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("personal_nick", nickEdit.getText().toString());
            // RESULT_OK with the nickname extra, then finish, returns control to the caller.
            // Leaving any other way sets no result here.
            this.setResult(RESULT_OK, intent);
            finish();
        }else if(R.id.iv_del == view.getId()){
            // Clearing only empties the field. Nothing is returned until save is tapped.
            nickEdit.setText("");
        }
    }
}
