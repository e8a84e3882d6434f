/*
 * A dialog without a title whose whole content is a ProgressBar made in code, not inflated from a
 * layout.
 */
package com.alverel.app.exclusive.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A plain waiting dialog (a spinner) that the back key closes.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
    }

    public void showDialog() {
        // The isShowing check makes a repeated call do nothing while the dialog is up.
        if (!isShowing()) show();
    }
}
