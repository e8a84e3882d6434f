package com.alverel.app.main.widget;

import android.content.Context;
import android.view.View;

import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.main.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * The close icon and the image both report to one listener, which tells them apart by view id.
 */
public class RegisterSuccessPopup extends BasePopupWindow implements View.OnClickListener {
    private ViewClickListener listener;

    public RegisterSuccessPopup(Context context) {
        super(context);
        // Clicks that arrive before setOnViewClickListener are dropped.
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_register_success);
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    private void initViews(){
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.iv_register_success).setOnClickListener(this);
    }

    public void setOnViewClickListener(ViewClickListener listener){
        this.listener = listener;
    }
}
