/*
 * Confirmation popup shown before dialing a number. It reuses the common-title layout, writes the
 * number into the title, and forwards cancel and ok clicks to one listener, which tells them apart
 * by view id.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PhoneCallConfirmPopup extends BasePopupWindow implements View.OnClickListener {
    private ViewClickListener listener;
    private String phoneNumber;

    public PhoneCallConfirmPopup(Context context, String phoneNumber) {
        super(context);
        // phoneNumber must be stored before initViews, which builds the title from it; a null
        // number would show as "null".
        this.phoneNumber = phoneNumber;
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_common_title);
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    private void initViews(){
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title is a question asking whether to call the given number.
        tvTitle.setText("确定拨打" + phoneNumber + "吗？");
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setOnViewClickListener(ViewClickListener listener){
        this.listener = listener;
    }
}
