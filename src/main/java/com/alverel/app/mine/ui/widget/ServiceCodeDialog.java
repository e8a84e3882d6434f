/*
 * The title and code texts are filled once, at construction, and nothing changes them later. Ok
 * closes the dialog. showDialog skips show when the dialog is already on screen.
 */
package com.alverel.app.mine.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.alverel.app.mine.R;

/**
 * Shows the code the store checks before the service: the order's number.
 */
public class ServiceCodeDialog extends Dialog {

    public ServiceCodeDialog(Context context, String title, String code) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mine_dialog_service_code);
        ((TextView) findViewById(R.id.tv_code_title)).setText(title);
        ((TextView) findViewById(R.id.tv_code)).setText(code);
        // Ok only closes the dialog; no result goes back to the caller.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        if (!isShowing()) show();
    }
}
