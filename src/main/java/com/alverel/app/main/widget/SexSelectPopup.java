/*
 * Popup for choosing male or female. Tapping an icon highlights it, dims the other and records the
 * choice as its Chinese label. The ok button hands that label to the listener through the
 * two-argument onViewClick, while cancel uses the one-argument form. The starting choice comes
 * from the initialSex code passed to the constructor.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.main.R;

import razerdp.basepopup.BasePopupWindow;

public class SexSelectPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Holds "男" or "女" once initViews has run; this is the value that ok reports.
     */
    String sex = "";

    private ViewClickListener listener;

    ImageView maleIcon, femaleIcon;
    private String initialSex;

    public SexSelectPopup(Context context, String initialSex) {
        super(context);
        this.initialSex = initialSex;
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.mine_popup_personal_sex_set);
    }


    @Override
    public void onClick(View v) {
        if (R.id.iv_male == v.getId()) {
            // Tapping the option that is already chosen returns early and leaves the icons as they
            // are.
            if (TextUtils.equals("男", sex))
                return;
            maleIcon.setImageResource(R.mipmap.ic_mine_rb_hightlight);
            femaleIcon.setImageResource(R.mipmap.ic_mine_rb_nomal);
            sex = "男";
        } else if (R.id.iv_female == v.getId()) {
            if (TextUtils.equals("女", sex))
                return;
            femaleIcon.setImageResource(R.mipmap.ic_mine_rb_hightlight);
            maleIcon.setImageResource(R.mipmap.ic_mine_rb_nomal);
            sex = "女";
        } else if (R.id.tv_cancel == v.getId()) {
            if (listener != null) {
                listener.onViewClick(v);
            }
        } else if (R.id.tv_ok == v.getId()) {
            if (listener != null) {
                // The listener gets the current label, so a user who never taps an icon confirms
                // the initial choice.
                listener.onViewClick(v,sex);
            }
        }
    }

    private void initViews() {
        maleIcon = (ImageView) findViewById(R.id.iv_male);
        femaleIcon = (ImageView) findViewById(R.id.iv_female);
        femaleIcon.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        // MALE maps to "男" and FEMALE to "女"; any other value, null included, defaults to "男".
        if("MALE".equals(initialSex)){
            sex = "男";
        }else if("FEMALE".equals(initialSex)){
            sex = "女";
        }else{
            sex = "男";
        }
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setOnViewClickListener(ViewClickListener listener) {
        this.listener = listener;
    }
}
