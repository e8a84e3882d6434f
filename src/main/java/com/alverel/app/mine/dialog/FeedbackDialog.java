package com.alverel.app.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.alverel.app.mine.R;

/**
 * Thanks the user for the feedback; its confirm button (btn_confirm_submit) goes to the listener.
 */
public class FeedbackDialog extends Dialog {

    public FeedbackDialog(Context context) {
        super(context);
        setContentView(R.layout.mine_dialog_feedback);
        setCancelable(false);
    }

    public void setListener(View.OnClickListener listener) {
        findViewById(R.id.btn_confirm_submit).setOnClickListener(listener);
    }
}
