package com.alverel.app.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alverel.app.mine.R;

/**
 * Tells the user the password was changed; both buttons (tv_i_know, tv_login_again) go to the
 * listener.
 */
public class PasswordChangedDialog extends Dialog {

    public PasswordChangedDialog(Context context, String message) {
        super(context);
        setContentView(R.layout.mine_dialog_password_changed);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }

    public void setListener(View.OnClickListener listener) {
        findViewById(R.id.tv_i_know).setOnClickListener(listener);
        findViewById(R.id.tv_login_again).setOnClickListener(listener);
    }
}
