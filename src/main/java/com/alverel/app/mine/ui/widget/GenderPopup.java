/*
 * The choice is kept in two places: the gender field, as the label 男 or 女, and the selected state
 * of the two icons, which select keeps in step. Icon taps only change the choice. Ok and cancel go
 * to the listener, and the dialog does not close itself. The sheet uses AvatarPopup's bottom,
 * full-width window.
 */
package com.alverel.app.mine.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.alverel.app.framework.base.listener.OnViewClickListener;
import com.alverel.app.mine.R;

/**
 * Picks 男 or 女 (iv_male, iv_female); ok (tv_ok) reports the chosen label as the first argument,
 * cancel (tv_cancel) reports nothing. Starts on the given gender ("MALE", "FEMALE"; 男 otherwise).
 */
public class GenderPopup extends Dialog implements View.OnClickListener {

    private OnViewClickListener listener;
    private String gender;

    public GenderPopup(Context context, String initialGender) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mine_popup_personal_sex_set);
        AvatarPopup.atBottom(this);
        // Any value other than "FEMALE", null included, starts on 男.
        select("FEMALE".equals(initialGender) ? "女" : "男");
        findViewById(R.id.iv_male).setOnClickListener(this);
        findViewById(R.id.iv_female).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * The only place the field and the icons change, so they cannot drift apart.
     */
    private void select(String gender) {
        this.gender = gender;
        findViewById(R.id.iv_male).setSelected("男".equals(gender));
        findViewById(R.id.iv_female).setSelected("女".equals(gender));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_male) {
            select("男");
        } else if (id == R.id.iv_female) {
            select("女");
        } else if (listener != null) {
            if (id == R.id.tv_ok) listener.onViewClick(v, gender);
            else listener.onViewClick(v);
        }
    }
}
