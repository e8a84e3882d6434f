/*
 * Title-less dialog showing the mall's buyer protection text from dialog_credit_protection. Its OK
 * button dismisses it, and showDialog simply shows it.
 */
package com.alverel.app.mall.ui.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.alverel.app.mall.R;

/**
 * What the mall promises its buyers (genuine goods, returns, refunds); closed by its button.
 */
public class CreditProtectionDialog extends Dialog {

    public CreditProtectionDialog(Context context) {
        super(context);
        // Must be called before setContentView; calling it after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_credit_protection);
        findViewById(R.id.tv_credit_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }
}
