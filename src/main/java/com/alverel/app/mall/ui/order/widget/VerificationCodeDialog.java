package com.alverel.app.mall.ui.order.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a code to show at a shop (e.g. for a pickup), under a title.
 */
public class VerificationCodeDialog {

    private final AlertDialog.Builder builder;

    public VerificationCodeDialog(Context context, String title, String code) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(code)
                .setPositiveButton(android.R.string.ok, null);
    }

    public void show() {
        builder.show();
    }
}
