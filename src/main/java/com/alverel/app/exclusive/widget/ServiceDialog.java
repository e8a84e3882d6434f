/*
 * Shows the fixed dialog_service layout without a title; its tv_close view dismisses it.
 * showDialog is the entry point, and it does nothing when the dialog is already up.
 */
package com.alverel.app.exclusive.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.alverel.app.exclusive.R;

/**
 * What the physiotherapy services promise (服务说明); closes on its button.
 */
public class ServiceDialog extends Dialog {

    public ServiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_service);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        // Guarded by isShowing, so repeated taps do not call show again on a dialog that is
        // already visible.
        if (!isShowing()) show();
    }
}
