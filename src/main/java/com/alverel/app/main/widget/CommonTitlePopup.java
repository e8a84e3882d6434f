/*
 * Generic two-button popup from the common-title layout. The cancel and ok buttons both forward
 * their click to a single listener, and the caller checks the view id to tell cancel from ok and
 * chooses whether to dismiss.
 */
package com.alverel.app.main.widget;

import android.content.Context;
import android.view.View;

import com.alverel.app.framework.base.listener.ViewClickListener;
import com.alverel.app.main.R;

import razerdp.basepopup.BasePopupWindow;

public class CommonTitlePopup extends BasePopupWindow implements View.OnClickListener {
    private ViewClickListener listener;

    public CommonTitlePopup(Context context) {
        super(context);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_common_title);
    }


    @Override
    public void onClick(View v) {
        // Clicks that arrive before setOnViewClickListener is called are ignored.
        if (listener != null) {
            listener.onViewClick(v);
        }
    }

    private void initViews(){
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    public void setOnViewClickListener(ViewClickListener listener){
        this.listener = listener;
    }
}
